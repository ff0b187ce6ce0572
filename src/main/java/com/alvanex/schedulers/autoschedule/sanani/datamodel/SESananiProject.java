package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.blob.ABTCurve;
import com.abtcorp.idl.IABTObject;
import com.abtcorp.objectModel.pm.IABTPMRuleConstants;
import com.alvanex.cse.collections.SESubProjectLinkList;
import com.alvanex.cse.collections.SETaskList;
import com.alvanex.cse.collections.SETeamResourceList;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SETeamResource;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.schedulers.autoschedule.sanani.util.SESananiUtil;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

import java.util.HashMap;
import java.util.Map;

/**
 * SESananiProject
 *
 * Represents a ABTProject inside of the database.
 *
 */
public class SESananiProject extends SEProject implements IABTPMRuleConstants
{	
	/**
	 * All attribute reads for this project go through this wrapper.
	 */
	SESananiObjectInterface myObject_ = null;
	/**
	 * Master resources keyed by Long ID. Built on first use and discarded by setResourcesInvalid
	 * and setSubprojectListInvalid.
	 */
	HashMap masterResourceMap_ = null;
	/**
	 * When false, getTasks rebuilds the list even though taskList is non-null. The old list stays
	 * in place until that next call.
	 */
	protected boolean taskListValid_ = false;

	public SESananiProject(SESananiObjectInterface myObject_)
	{
		this.myObject_ = myObject_;
	}

	/**
	 * getName
	 *
	 * Returns the name of the project.
	 *
	 */
	public String getName() throws Throwable
	{
		return myObject_.getAttrString(OFD_NAME);
	}

	/**
	 * getAllocCurve
	 *
	 * Returns the allocation curve of the specified team resource
	 *
	 */
	public NkCurve getAllocCurve(SETeamResource simResource_) throws Throwable
	{
		// simResource_ must be an SESananiTeamResource, or a ClassCastException is thrown.
		SESananiTeamResource teamResource_ = (SESananiTeamResource) simResource_;
		HashMap hashMap_ = new HashMap();
		// The wrapped resource object is passed as an attribute parameter, so it must be an
		// IABTValue.
		hashMap_.put(OFD_RESOURCE, teamResource_.getSananiObject());
		return SESananiUtil.toNkCurve((ABTCurve) myObject_.getAttributeWithParams(OFD_ALLOCCURVE, hashMap_));

	}

	/**
	 * getFinish Returns the final finish for this project.
	 *
	 */
	public NkTime getFinish() throws Throwable
	{
		return myObject_.getAttrDate(OFD_FINISH);
	}

	/**
	 * getStart
	 *
	 * Returns the start for this project.
	 *
	 */
	public NkTime getStart() throws Throwable
	{
		return myObject_.getAttrDate(OFD_START);
	}

	/**
	 * isMasterProject
	 *
	 * Is this project a master project?
	 *
	 */
	public boolean isMasterProject() throws Throwable
	{
		return myObject_.getAttrBoolean(OFD_ISMASTER);
	}

	/**
	 * isStartImposed
	 *
	 * Is the start fixed for this project?
	 *
	 */
	public boolean isStartImposed() throws Throwable
	{
		return myObject_.getAttrBoolean(OFD_STARTIMPOSED);
	}

	/**
	 * isFinishImposed
	 *
	 * Is the finish fixed for this project?
	 *
	 */
	public boolean isFinishImposed() throws Throwable
	{
		return myObject_.getAttrBoolean(OFD_FINISHIMPOSED);
	}

	/**
	 * getCPMType
	 *
	 * Returns the CPM type to be applied to this project.
	 *
	 */
	public short getCPMType() throws Throwable
	{
		return myObject_.getAttrShort(OFD_CPMTYPE);
	}

	/**
	 * getAsOfDate
	 *
	 * Returns the as of date for this project.
	 *
	 */
	public NkTime getAsOfDate() throws Throwable
	{
		return myObject_.getAttrDate(OFD_ASOF);
	}

	/**
	 * getMasterResources
	 * 
	 * Returns a map of master resources, keyed by id.
	 */
	public Map getMasterResources() throws Throwable {
		if (masterResourceMap_ == null) {
			// Passing this as the parent lets the factory give each resource this project's task
			// handler.
			SETeamResourceList resourceList = (SETeamResourceList)myObject_.getAttrCollection(OFD_MASTER_TEAM, new SETeamResourceList(), this);
			
			// Entries with the same ID collapse to one, and the last one read wins.
			masterResourceMap_ = new HashMap(resourceList.size());
			for (int i = 0; i < resourceList.size(); i++) {
				Object saniObject = ((SESananiTeamResource)resourceList.getTeamResource(i)).getSananiObject();
				// Each resource is rewrapped and resolved through the task handler's cache. The
				// map therefore holds the cached master instances, and a task handler must already
				// be set.
				SETeamResource master = getTaskHandler().getCachedMasterResource(
                        new SESananiTeamResource(
                        		new SESananiObject((IABTObject)saniObject), getTaskHandler()));
				
				masterResourceMap_.put(new Long(master.getId()), master);
			}
		}
		
		return masterResourceMap_;
	}
	
	/**
	 * getTeam()
	 * 
	 * Overwritten from SEProject to populate the list if necessary
	 */
	public SETeamResourceList getTeam() throws Throwable
	{
		// Cached until setResourcesInvalid clears it.
		if (teamList == null)
		{
			teamList = (SETeamResourceList) myObject_.getAttrCollection(OFD_TEAMRESOURCES, new SETeamResourceList(), this);
		}
		return teamList;
	}
	
	public SESubProjectLinkList getSubProjectLinks() throws Throwable
	{
		// Cached until setSubprojectListInvalid clears it.
		if (subprojectList == null)
		{
			subprojectList = (SESubProjectLinkList) myObject_.getAttrCollection(OFD_SUBPROJECTLINKS, new SESubProjectLinkList(), this);
		}
		return subprojectList;
	}

	/**
	 * getTasks
	 *
	 * Returns an {@link SETaskList} of this project's tasks.
	 *
	 */
	public SETaskList getTasks() throws Throwable
	{
		if (taskList == null || !taskListValid_)
		{
			// The list follows WBS sequence order, and this project is passed as every task's
			// parent.
			taskList = (SETaskList) myObject_.getAttrCollection(OFD_WBSSEQUENCE, new SETaskList(), this);
			taskListValid_ = true;
		}
		return taskList;
	}


	/**
	 * getId
	 *
	 * Returns the object ID of this project, in ABT format.
	 *
	 */
	public long getId() throws Throwable
	{
		return myObject_.getID();
	}

	public void setTaskListInvalid()
	{
		taskListValid_ = false;
	}
	
	/**
	 * setResourcesInvalid
	 *
	 * This method relinquishes the storeage used for caching the simulation
	 * resources.
	 */
	public void setResourcesInvalid()
	{
		masterResourceMap_ = null;
		teamList = null;
	}
	
	public void setSubprojectListInvalid()
	{
		subprojectList = null;
		// Subproject changes also drop the master team data, since it is rebuilt from this
		// project's collections.
		masterTeamList = null;
		masterResourceMap_ = null;
	}
}
