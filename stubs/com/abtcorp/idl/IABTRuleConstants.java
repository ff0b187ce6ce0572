// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.idl;

/**
 * Attribute names that every kind of host object uses.
 */
public interface IABTRuleConstants
{
    public static final String OFD_SITE = "OfdSite";
    public static final String OFD_CALENDAR = "OfdCalendar";
    public static final String OFD_ISIPD = "OfdIsipd";
    public static final String OFD_PROJECT = "OfdProject";
    public static final String OFD_SUBPROJECT = "OfdSubproject";
    public static final String OFD_SUBTASK = "OfdSubtask";
    public static final String OFD_TYPE = "OfdType";
    public static final String OFD_TIME = "OfdTime";
}
