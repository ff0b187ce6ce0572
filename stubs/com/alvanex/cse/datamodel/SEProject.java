// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.cse.SETaskHandler;
import com.alvanex.cse.collections.SESubProjectLinkList;
import com.alvanex.cse.collections.SETaskList;
import com.alvanex.cse.collections.SETeamResourceList;
import com.alvanex.xmlserver.core.NkTime;

import java.util.Map;

/**
 * A project: its tasks, team, subproject links and dates, as a subclass reads them.
 */
public abstract class SEProject extends SEObject
{
    protected SETeamResourceList teamList = null;
    protected SESubProjectLinkList subprojectList = null;
    protected SETaskList taskList = null;
    protected SETeamResourceList masterTeamList = null;
    private SETaskHandler taskHandler_ = null;

    public SETaskHandler getTaskHandler()
    {
        return taskHandler_;
    }

    public void setTaskHandler(SETaskHandler taskHandler)
    {
        taskHandler_ = taskHandler;
    }

    /** The member of the team with that id, or null. */
    public SETeamResource getTeamResource(long id) throws Throwable
    {
        for (SETeamResource resource : getTeam())
        {
            if (resource.getId() == id)
                return resource;
        }
        return null;
    }

    /** Fills the master team from getMasterResources(). */
    public void initTeamResources() throws Throwable
    {
        masterTeamList = new SETeamResourceList();
        masterTeamList.addAll(getMasterResources().values());
    }

    public abstract SETeamResourceList getTeam() throws Throwable;

    public abstract Map getMasterResources() throws Throwable;

    public abstract SESubProjectLinkList getSubProjectLinks() throws Throwable;

    public abstract SETaskList getTasks() throws Throwable;

    public abstract NkTime getStart() throws Throwable;

    public abstract NkTime getFinish() throws Throwable;

    public abstract boolean isFinishImposed() throws Throwable;
}
