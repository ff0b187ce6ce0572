// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.idl;

/**
 * Keys of the settings table that the host passes to a scheduling call.
 */
public interface IABTDriverConstants
{
    public static final String KEY_SE_USE_SUBNETS = "SE.UseSubnets";
    public static final String KEY_SE_FORWARD = "SE.Forward";
    public static final String KEY_SE_STARTDATE = "SE.Startdate";
    public static final String KEY_SE_FINISHDATE = "SE.Finishdate";
    public static final String KEY_SE_IGNOREBEFORE = "SE.Ignorebefore";
    public static final String KEY_SE_IGNOREAFTER = "SE.Ignoreafter";
    public static final String KEY_SE_USE_RESOURCECONSTRAINTS = "SE.UseResourceconstraints";
    public static final String KEY_SE_HONOR_CONSTRNTS_DEPS_ON_STARTED_TASKS = "SE.HonorConstrntsDepsOnStartedTasks";
    public static final String KEY_SE_SCHED_LOCKED_TASK_ASSINGMENTS = "SE.SchedLockedTaskAssingments";
    public static final String KEY_SE_START_SUCC_DEPS_NEXT_DAY = "SE.StartSuccDepsNextDay";
    public static final String KEY_SE_ISMASTER = "SE.Ismaster";
}
