// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.cse.collections.SEAssignmentList;
import com.alvanex.cse.collections.SEConstraintList;
import com.alvanex.cse.collections.SEDependencyList;
import com.alvanex.xmlserver.core.NkTime;

/**
 * A task of a project. Its date setters are protected: the engine writes through saveDates and
 * saveCPMDates.
 */
public abstract class SETask extends SEObject
{
    private final SEProject project_;

    public SETask(SEProject project)
    {
        project_ = project;
    }

    public SEProject getProject()
    {
        return project_;
    }

    /** Drops what a run read from the task; this base class keeps nothing. */
    public void reset() throws Throwable
    {
    }

    public void saveDates(NkTime start, NkTime finish) throws Throwable
    {
        setStart(start);
        setFinish(finish);
    }

    public void saveCPMDates(NkTime earlyStart, NkTime earlyFinish, NkTime lateStart, NkTime lateFinish) throws Throwable
    {
        setEarlyStart(earlyStart);
        setEarlyFinish(earlyFinish);
        setLateStart(lateStart);
        setLateFinish(lateFinish);
    }

    /** Dependencies in both directions. */
    public abstract SEDependencyList getDependencies() throws Throwable;

    public abstract SEAssignmentList getAssignments() throws Throwable;

    public abstract SEConstraintList getConstraints() throws Throwable;

    public abstract NkTime getStart() throws Throwable;

    public abstract NkTime getFinish() throws Throwable;

    /** In working days. */
    public abstract double getDuration() throws Throwable;

    public abstract boolean getIsLocked() throws Throwable;

    protected abstract void setStart(NkTime start) throws Throwable;

    protected abstract void setFinish(NkTime finish) throws Throwable;

    protected abstract void setEarlyStart(NkTime earlyStart) throws Throwable;

    protected abstract void setEarlyFinish(NkTime earlyFinish) throws Throwable;

    protected abstract void setLateStart(NkTime lateStart) throws Throwable;

    protected abstract void setLateFinish(NkTime lateFinish) throws Throwable;
}
