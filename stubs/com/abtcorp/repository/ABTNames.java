// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.repository;

/**
 * Type names of the host's objects (OBJ_) and the tables that hold them (TBL_).
 */
public interface ABTNames
{
    public static final String OBJ_ASSIGNMENT = "pm.Assignment";
    public static final String OBJ_CALENDAR = "pm.Calendar";
    public static final String OBJ_CHARGECODE = "pm.Chargecode";
    public static final String OBJ_CONSTRAINT = "pm.Constraint";
    public static final String OBJ_DELIVERABLE = "pm.Deliverable";
    public static final String OBJ_DEPENDENCY = "pm.Dependency";
    public static final String OBJ_NOTE = "pm.Note";
    public static final String OBJ_PROJECT = "pm.Project";
    public static final String OBJ_RESOURCE = "pm.Resource";
    public static final String OBJ_SITE = "pm.Site";
    public static final String OBJ_SUBPROJECTLINK = "pm.Subprojectlink";
    public static final String OBJ_TASK = "pm.Task";
    public static final String OBJ_TEAM = "pm.Team";
    public static final String OBJ_TIMEPERIOD = "pm.Timeperiod";

    public static final String TBL_ASSIGNMENT = "PRASSIGNMENT";
    public static final String TBL_CALENDAR = "PRCALENDAR";
    public static final String TBL_CHARGECODE = "PRCHARGECODE";
    public static final String TBL_CONSTRAINT = "PRCONSTRAINT";
    public static final String TBL_DELIVERABLE = "PRDELIVERABLE";
    public static final String TBL_DEPENDENCY = "PRDEPENDENCY";
    public static final String TBL_NOTE = "PRNOTE";
    public static final String TBL_PROJECT = "PRPROJECT";
    public static final String TBL_RESOURCE = "PRRESOURCE";
    public static final String TBL_SITE = "PRSITE";
    public static final String TBL_SUBPROJECT = "PRSUBPROJECT";
    public static final String TBL_TASK = "PRTASK";
    public static final String TBL_TASKDELIVLINK = "PRTASKDELIVLINK";
    public static final String TBL_TEAM = "PRTEAM";
}
