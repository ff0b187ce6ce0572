// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse;

import com.alvanex.xmlserver.core.NkTime;

/**
 * The options of an autoschedule run. Only the direction and the start and finish dates are read
 * by this engine; the other options are kept as set.
 */
public class SchedulingFilter
{
    private boolean isForward_;
    private boolean useSubnets_;
    private boolean useResourceConstraints_;
    private boolean honorConstraintsDepsOnStarted_;
    private boolean schedAssignOnLockedTasks_;
    private boolean startSuccessorsOnNextDay_;
    private NkTime startDate_;
    private NkTime finishDate_;
    private NkTime ignoreBefore_;
    private NkTime ignoreAfter_;

    public SchedulingFilter()
    {
        initFilter();
    }

    /** The defaults: forward, no dates, every other option off. */
    public void initFilter()
    {
        isForward_ = true;
        useSubnets_ = false;
        useResourceConstraints_ = false;
        honorConstraintsDepsOnStarted_ = false;
        schedAssignOnLockedTasks_ = false;
        startSuccessorsOnNextDay_ = false;
        startDate_ = null;
        finishDate_ = null;
        ignoreBefore_ = null;
        ignoreAfter_ = null;
    }

    public boolean isClient() throws Throwable
    {
        return false;
    }

    public boolean isForward()
    {
        return isForward_;
    }

    public NkTime getStartDate()
    {
        return startDate_;
    }

    public NkTime getFinishDate()
    {
        return finishDate_;
    }

    public void setIsForward(boolean isForward)
    {
        isForward_ = isForward;
    }

    public void setUseSubnets(boolean useSubnets)
    {
        useSubnets_ = useSubnets;
    }

    public void setUseResourceConstraints(boolean useResourceConstraints)
    {
        useResourceConstraints_ = useResourceConstraints;
    }

    public void setHonorConstraintsDepsOnStarted(boolean honorConstraintsDepsOnStarted)
    {
        honorConstraintsDepsOnStarted_ = honorConstraintsDepsOnStarted;
    }

    public void setSchedAssignOnLockedTasks(boolean schedAssignOnLockedTasks)
    {
        schedAssignOnLockedTasks_ = schedAssignOnLockedTasks;
    }

    public void setStartSuccessorsOnNextDay(boolean startSuccessorsOnNextDay)
    {
        startSuccessorsOnNextDay_ = startSuccessorsOnNextDay;
    }

    public void setStartDate(NkTime startDate)
    {
        startDate_ = startDate;
    }

    public void setFinishDate(NkTime finishDate)
    {
        finishDate_ = finishDate;
    }

    public void setIgnoreBefore(NkTime ignoreBefore)
    {
        ignoreBefore_ = ignoreBefore;
    }

    public void setIgnoreAfter(NkTime ignoreAfter)
    {
        ignoreAfter_ = ignoreAfter;
    }
}
