/*
 * SESananiTask presents a wrapped object as an SETask: each getter reads one attribute from
 * myObject_ by its OFD constant, and each protected setter writes one back. Dependencies and
 * constraints are fetched anew on every call, while the assignment list is fetched once and kept
 * until reset() clears it. The project given to the constructor is handed to the superclass and
 * supplies getProjectId() and the owner for dependency and constraint lists.
 */
package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.idl.IABTPMRuleConstants;
import com.alvanex.cse.collections.SEAssignmentList;
import com.alvanex.cse.collections.SEConstraintList;
import com.alvanex.cse.collections.SEDependencyList;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.xmlserver.core.NkTime;

/**
 * <code>SESananiTask</code> extends and implements classes and interfaces
 * which make it an SE structure class which wraps an ABT TASK object and
 * retrieves all TASK attributes.
 *
 * @see com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface
 */
public class SESananiTask extends SETask implements IABTPMRuleConstants {
	/**
	 * Every accessor goes through this object without a null check, so a null passed to the
	 * constructor fails with a NullPointerException on the first access.
	 */
	SESananiObjectInterface myObject_ = null;
	/**
	 * Assignment cache; null means not yet loaded, either never fetched or cleared by reset().
	 */
	SEAssignmentList assignList = null;

	/**
	 * <code>SESananiObjectInterface</code> myObject_ is wrapped by this object.
	 */
  public SESananiTask(SESananiObjectInterface sananiObject, SEProject project) {
    super(project);
    myObject_ = sananiObject;
	}

	/**
	 * Overrides SETask. Get collection of SEDependencies
	 */
	public SEDependencyList getDependencies() throws Throwable {
        // The successor result is passed in as the collection for the predecessor fetch, so a
        // single list, built on top of the successors, is returned rather than two. No result is
        // cached here, so each call reads the wrapped object again.
        SEDependencyList successorList = (SEDependencyList) myObject_.getAttrCollection(OFD_SUCCDEPENDENCIES, new SEDependencyList(), getProject());
        return (SEDependencyList) myObject_.getAttrCollection(OFD_PREDDEPENDENCIES, successorList, getProject());
	}

	/**
	 * Overrides SETask. Get collection of SEAssignments
	 */
	public SEAssignmentList getAssignments() throws Throwable {
		if (assignList == null) {
			// The owner passed here is this task, whereas dependencies and constraints pass the
			// project as owner.
			assignList = (SEAssignmentList)myObject_.getAttrCollection(OFD_ASSIGNMENTS, new SEAssignmentList(), this);
		}
		return assignList;
	}

	/**
	 * Overrides SETask. Get collection of SEConstraints
	 */
	public SEConstraintList getConstraints() throws Throwable {
        // Not cached, unlike assignments, so each call builds a new list from the wrapped object.
        return (SEConstraintList) myObject_.getAttrCollection(OFD_CONSTRAINTS, new SEConstraintList(), getProject());
	}

    /**
     * Override the super. It deletes all data SETask saved. For Sanani, also
     * drop the cached assignment list so that it is pulled from ABT again.
     */
    @Override
    public void reset() throws Throwable {
        super.reset();
        // Clearing the cache makes the next getAssignments() call fetch the list again instead of
        // returning the old one.
        assignList = null;
    }

	public String getName() throws Throwable {
		return myObject_.getAttrString(OFD_NAME);
	}

	public long getProjectId() throws Throwable {
		// The id comes from the owning project, while getId() below comes from the wrapped task
		// itself.
		return getProject().getId();
	}

	public NkTime getBaseStart() throws Throwable {
		return myObject_.getAttrDate(OFD_BASESTART);
	}

	public NkTime getBaseFinish() throws Throwable {
		return myObject_.getAttrDate(OFD_BASEFINISH);
	}

	public NkTime getStart() throws Throwable {
		return myObject_.getAttrDate(OFD_START);
	}


	public NkTime getFinish() throws Throwable {
		return myObject_.getAttrDate(OFD_FINISH);
	}

	public NkTime getEarlyFinish() throws Throwable {
		return myObject_.getAttrDate(OFD_EARLYFINISH);
	}

	public NkTime getEarlyStart() throws Throwable {
		return myObject_.getAttrDate(OFD_EARLYSTART);
	}

	public NkTime getLateFinish() throws Throwable {
		return myObject_.getAttrDate(OFD_LATEFINISH);
	}

	public NkTime getLateStart() throws Throwable {
		return myObject_.getAttrDate(OFD_LATESTART);
	}

	public double getBaseDuration() throws Throwable {
		return myObject_.getAttrDouble(OFD_BASEDURATION);
	}

	public double getDuration() throws Throwable {
		return myObject_.getAttrDouble(OFD_DURATION);
	}

	public boolean getBaseIsFixed() throws Throwable {
		return myObject_.getAttrBoolean(OFD_BASEISFIXED);
	}

	public boolean getIsFixed() throws Throwable {
		return myObject_.getAttrBoolean(OFD_ISFIXED);
	}

	public boolean getIsLocked() throws Throwable {
		return myObject_.getAttrBoolean(OFD_ISLOCKED);
	}

    public boolean isProxy() throws Throwable {
        return myObject_.getAttrBoolean(OFD_ISPROXY);
    }

	public boolean getIsTask() throws Throwable {
		return myObject_.getAttrBoolean(OFD_ISTASK);
	}

	public boolean getIsMilestone() throws Throwable {
		return myObject_.getAttrBoolean(OFD_ISMILESTONE);
	}

	public int getPriority() throws Throwable {
		return myObject_.getAttrInt(OFD_PRIORITY);
	}

	public short getStatus() throws Throwable {
		return myObject_.getAttrShort(OFD_STATUS);
	}

	/**
	 * These setters write straight to the wrapped object and keep no copy here, so the matching
	 * getters return whatever the wrapped object holds afterwards.
	 */
	protected void setEarlyStart(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_EARLYSTART, des);
	}

	protected void setEarlyFinish(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_EARLYFINISH, des);
	}

	protected void setLateStart(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_LATESTART, des);
	}

	protected void setStart(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_START, des);
	}

	protected void setLateFinish(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_LATEFINISH, des);
	}
	protected void setFinish(NkTime des) throws Throwable {
		myObject_.setAttribute(OFD_FINISH, des);
	}
  protected boolean getHasFixedAssign() throws Throwable{
    return myObject_.getAttrBoolean(OFD_HAS_FIXED_ASSIGNMENT);
  }

  protected boolean getHasNonCostResource() throws Throwable {
     return myObject_.getAttrBoolean(OFD_HAS_NON_COSTRESOURCE);
  }
  
  @Override
  public long getId() throws Throwable {
    return myObject_.getID();
  }

}
