package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.objectModel.abt.IABTRuleConstants;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SESubProjectLink;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;

/**
 *  <code>SESananiSubprojectLink</code> extends and implements classes and interfaces
 *  which make it an SE structure class which wraps an ABT SUBPROJECT_LINK object and
 *  retrieves all SUBPROJECT_LINK attributes.
 *
 * @see com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface
 */
public class SESananiSubprojectLink extends SESubProjectLink implements IABTRuleConstants {
    SESananiObjectInterface myObject_ = null;
    SETask subProjectTask_ = null; //IPD task or subproject task in Subprojects lib.
    SEProject subProject_ = null;  //underlying subproject, null if empty IPD link
    /**
     * Set once init() has run, even when nothing was found, so the lookups happen at most once per
     * link and null results are kept.
     */
    boolean initComplete_ = false;

    /**
     * <code>SESananiObjectInterface</code> myObject_ is wrapped by this object.
     */
    public SESananiSubprojectLink(SESananiObjectInterface sananiObject, SEProject project) {
        super(project);
        myObject_ = sananiObject;
    }

    /**
     * Returns the ABT object ID
     */
    public long getId() throws Throwable {
        return myObject_.getID();
    }

    /**
     * Returns true if this is an IPD link.
     */
	public boolean isIPD () throws Throwable {
		return myObject_.getAttrBoolean(OFD_ISIPD);
	}

	/**
	 * Return the ID of the underlying subproject.
	 */
	public long getRefProjectId () throws Throwable {
		return getSubProject().getId();
	}

	/**
	 * Return the ID of the task in the Subprojects library which
	 * corresponds to this link.
	 */
	public long getRefTaskId () throws Throwable {
		return getSubProjectTask().getId();
	}

	public SEProject getSubProject() throws Throwable {
		init();
		return subProject_;
	}

	public SETask getSubProjectTask() throws Throwable {
		init();
		return subProjectTask_;
	}

	/**
	 * Resolves the subproject before the task because the task is built with subProject_ as its
	 * project. Both fields stay null when no good object is found.
	 */
	private void init() throws Throwable {
		if (!initComplete_) {
            //get the task in the library which corresponds to this link. For IPD, this is the task
			//whose name is the ID of the IPD link. For subproject, this is the task which points at this link via
			//the SUBPROJECT attribute.
			SESananiObjectInterface abtSubTask = myObject_.getAttrObject(OFD_SUBTASK);
            SESananiObjectInterface abtSubProject = myObject_.getAttrObject(OFD_SUBPROJECT);
            //if we couldn't get the subproject directly from the link, get it from the task
            if (!myObject_.isGoodObject(abtSubProject) && myObject_.isGoodObject(abtSubTask)) {
                    // Falls back to the project attribute of the library task when the link itself
                    // yields no good project.
                    abtSubProject = (SESananiObjectInterface)abtSubTask.getAttribute(OFD_PROJECT);
            }

            //create a subproject structure from abt subproject
            if (myObject_.isGoodObject(abtSubProject)) {
                subProject_ = new SESananiProject(abtSubProject);
                // The handler is set before the cache lookup so the wrapper is complete when it is
                // offered to the cache.
                subProject_.setTaskHandler(getProject().getTaskHandler());
                // Keeps whatever instance the scheduler cache returns in place of the new wrapper.
                subProject_ = getProject().getTaskHandler().getScheduler().getCachedProject(subProject_);
            }

            //construct subproject task from abt task
			if (myObject_.isGoodObject(abtSubTask)) {
				//create an SESananiTask from abt SUBTASK which points at me
				subProjectTask_ = new SESananiTask(abtSubTask, subProject_);
			}

			// Also reached when both lookups failed, so a failed lookup is not retried on later
			// calls.
			initComplete_ = true;
		}
	}


}
