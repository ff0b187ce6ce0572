package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.objectModel.pm.IABTPMRuleConstants;
import com.alvanex.cse.datamodel.SEObject;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.cse.datamodel.SETeamResource;
import com.alvanex.cse.exceptions.SEIllegalNullObjectException;
import com.alvanex.schedulers.autoschedule.sanani.SESananiConstants;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;

/**
 * SESananiObjectFactory
 *
 * Handles build the generic objects from the passed sanani acquired objects
 *
 */
public class SESananiObjectFactory implements SESananiConstants, IABTPMRuleConstants
{

	/**
	 * createObject
	 *
	 * This method is used to build a generic object, from the corresponding acquired object type.
	 *
	 * @param saniObj_
	 */
	public static SEObject createObject(SESananiObjectInterface saniObj_) throws Throwable {
		// With no parent, only projects and constraints can be built. Resources,
		// teams, tasks, subproject links, dependencies and assignments throw
		// SEIllegalNullObjectException.
		return createObject(saniObj_, null);
	}

	public static SEObject createObject(SESananiObjectInterface saniObj_, Object parentObject_) throws Throwable
	{
		SEProject newProject_ = null;
		SEObject returnedObject_ = null;
		// getObjectType throws for a bad or unknown object before any case is reached.
		switch (saniObj_.getObjectType())
		{
			case OT_RESOURCE:
				//Get our project instance
				if (parentObject_ instanceof SEProject)
				{
					newProject_ = (SEProject)parentObject_;
				}
				if (newProject_ != null)
				{
					// A resource receives the project's task handler, while a team receives
					// the project itself.
					returnedObject_ = new SESananiTeamResource(saniObj_, newProject_.getTaskHandler());
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_PROJECT:
				returnedObject_ = new SESananiProject(saniObj_);
				break;
			case OT_TEAM:
				//Get our project instance
				if (parentObject_ instanceof SEProject)
				{
					newProject_ = (SEProject)parentObject_;
				}
				if (newProject_ != null)
				{
					returnedObject_ = new SESananiTeamResource(saniObj_, newProject_);
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_TASK:
				//Get our project instance
				if (parentObject_ instanceof SEProject)
				{
					newProject_ = (SEProject)parentObject_;
				}
				if (newProject_ != null)
				{
					// When the task's own project is not the parent, a new wrapper is built for
					// it. That wrapper borrows the parent's task handler, so both resolve through
					// the same scheduler.
					SESananiObjectInterface parentProject_ = saniObj_.getAttrObject(OFD_PROJECT);
					//if we aren't pointing
					if (parentProject_.getID() != newProject_.getId())
					{
						newProject_ = new SESananiProject(parentProject_);
						//The project gets a task handler over from our parent.
						newProject_.setTaskHandler(((SEProject)parentObject_).getTaskHandler());
					}
					// The task is bound to the scheduler's cached instance of its project rather
					// than to the wrapper built here.
					returnedObject_ = new SESananiTask(saniObj_, newProject_.getTaskHandler().getScheduler().getCachedProject(newProject_));
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_SUBPROJECT: // subproject link
				//Get our project instance
				if (parentObject_ instanceof SEProject)
				{
					newProject_ = (SEProject)parentObject_;
				}
				if (newProject_ != null)
				{
					SESananiObjectInterface newSubProject_ = saniObj_.getAttrObject(OFD_SUBPROJECT);
					// With no subproject, the result stays null, and getAttrCollection drops it
					// from object sets.
					if (newSubProject_ != null)
					{
						// Called with no parent, so the subproject attribute must resolve to a
						// project. Otherwise the cast to SEProject fails.
						newProject_ = (SEProject)createObject(newSubProject_);
						//The project gets a task handler over from our parent.
						newProject_.setTaskHandler(((SEProject)parentObject_).getTaskHandler());
						returnedObject_ = new SESananiSubprojectLink(saniObj_, newProject_.getTaskHandler().getScheduler().getCachedProject(newProject_));
					}
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_ASSIGNMENT:
				//Get our task instance
				SETask newTask_ = null;
				// Assignments need an SETask parent, unlike the other child types, which need an
				// SEProject.
				if (parentObject_ instanceof SETask)
				{
					newTask_ = (SETask)parentObject_;
				}
				if (newTask_ != null)
				{
					SESananiObjectInterface owner_ = saniObj_.getAttrObject(OFD_TEAM);
					//Find our simulation resource
					SETeamResource newMasterResource_ = ((SESananiProject)newTask_.getProject()).getTeamResource(owner_.getID());
					returnedObject_ = new SESananiAssignment(saniObj_, newTask_, newMasterResource_);
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_DEPENDENCY:
				//Get our project instance
				if (parentObject_ instanceof SEProject)
				{
					newProject_ = (SEProject)parentObject_;
				}
				if (newProject_ != null)
				{
					returnedObject_ = new SESananiDependency(saniObj_, newProject_.getTaskHandler());
				}
				else
				{
					throw new SEIllegalNullObjectException();
				}
				break;
			case OT_CONSTRAINT:
				returnedObject_ = new SESananiConstraint(saniObj_);
				break;
			// Deliverables, notes, calendars, charge codes, sites and time periods are not built,
			// and the result is null.
			default:
				break;
		}
		return returnedObject_;
	}
}
