// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.idl;

/**
 * Attribute names of the project-management objects.
 */
public interface IABTPMRuleConstants extends IABTRuleConstants
{
    public static final String OFD_NAME = "OfdName";
    public static final String OFD_RESOURCE = "OfdResource";
    public static final String OFD_ALLOCCURVE = "OfdAlloccurve";
    public static final String OFD_START = "OfdStart";
    public static final String OFD_FINISH = "OfdFinish";
    public static final String OFD_ISMASTER = "OfdIsmaster";
    public static final String OFD_STARTIMPOSED = "OfdStartimposed";
    public static final String OFD_FINISHIMPOSED = "OfdFinishimposed";
    public static final String OFD_CPMTYPE = "OfdCpmtype";
    public static final String OFD_ASOF = "OfdAsof";
    public static final String OFD_MASTER_TEAM = "OfdMasterTeam";
    public static final String OFD_TEAMRESOURCES = "OfdTeamresources";
    public static final String OFD_SUBPROJECTLINKS = "OfdSubprojectlinks";
    public static final String OFD_WBSSEQUENCE = "OfdWbssequence";
    public static final String OFD_SUCCDEPENDENCIES = "OfdSuccdependencies";
    public static final String OFD_PREDDEPENDENCIES = "OfdPreddependencies";
    public static final String OFD_ASSIGNMENTS = "OfdAssignments";
    public static final String OFD_CONSTRAINTS = "OfdConstraints";
    public static final String OFD_BASESTART = "OfdBasestart";
    public static final String OFD_BASEFINISH = "OfdBasefinish";
    public static final String OFD_EARLYSTART = "OfdEarlystart";
    public static final String OFD_EARLYFINISH = "OfdEarlyfinish";
    public static final String OFD_LATESTART = "OfdLatestart";
    public static final String OFD_LATEFINISH = "OfdLatefinish";
    public static final String OFD_BASEDURATION = "OfdBaseduration";
    public static final String OFD_DURATION = "OfdDuration";
    public static final String OFD_BASEISFIXED = "OfdBaseisfixed";
    public static final String OFD_ISFIXED = "OfdIsfixed";
    public static final String OFD_ISLOCKED = "OfdIslocked";
    public static final String OFD_ISPROXY = "OfdIsproxy";
    public static final String OFD_ISTASK = "OfdIstask";
    public static final String OFD_ISMILESTONE = "OfdIsmilestone";
    public static final String OFD_PRIORITY = "OfdPriority";
    public static final String OFD_STATUS = "OfdStatus";
    public static final String OFD_HAS_FIXED_ASSIGNMENT = "OfdHasFixedAssignment";
    public static final String OFD_HAS_NON_COSTRESOURCE = "OfdHasNonCostresource";
    public static final String OFD_PREDTASK = "OfdPredtask";
    public static final String OFD_SUCCTASK = "OfdSucctask";
    public static final String OFD_AMOUNT = "OfdAmount";
    public static final String OFD_AMOUNTTYPE = "OfdAmounttype";
    public static final String OFD_TEAM = "OfdTeam";
    public static final String OFD_ESTPATTERN = "OfdEstpattern";
    public static final String OFD_BASESUM = "OfdBasesum";
    public static final String OFD_ACTTHRU = "OfdActthru";
    public static final String OFD_BASEPATTERN = "OfdBasepattern";
    public static final String OFD_BASECURVE = "OfdBasecurve";
    public static final String OFD_ACTCURVE = "OfdActcurve";
    public static final String OFD_ESTCURVE = "OfdEstcurve";
    public static final String OFD_BASEMAX = "OfdBasemax";
    public static final String OFD_ESTMAX = "OfdEstmax";
    public static final String OFD_AVAILSTART = "OfdAvailstart";
    public static final String OFD_AVAILFINISH = "OfdAvailfinish";
    public static final String OFD_AVAILCURVE = "OfdAvailcurve";
    public static final String OFD_RESOURCE_TYPE = "OfdResourceType";
}
