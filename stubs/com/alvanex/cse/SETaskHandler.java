// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse;

import com.alvanex.cse.collections.SETaskList;
import com.alvanex.cse.datamodel.SEDependency;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SESubProjectLink;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.cse.datamodel.SETeamResource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the tasks of a scheduler's project and of every subproject it links to, and the master
 * resources met so far.
 */
public class SETaskHandler
{
    private final SEAutoScheduler scheduler_;
    private final Map<Long, SETeamResource> masterResources_ = new HashMap<>();
    private SETaskList tasks_ = null;
    private boolean taskListValid_ = false;

    public SETaskHandler(SEAutoScheduler scheduler)
    {
        scheduler_ = scheduler;
    }

    public SEAutoScheduler getScheduler()
    {
        return scheduler_;
    }

    /** Once set false, the task list is built again when it is next asked for. */
    public void setTaskListValid(boolean valid)
    {
        taskListValid_ = valid;
    }

    /** The scheduler's project and every subproject reached through links, each once. */
    public List<SEProject> getProjects() throws Throwable
    {
        List<SEProject> projects = new ArrayList<>();
        addProject(scheduler_.getProject(), projects);
        return projects;
    }

    private void addProject(SEProject project, List<SEProject> projects) throws Throwable
    {
        if (project == null || projects.contains(project))
            return;
        projects.add(project);
        for (SESubProjectLink link : project.getSubProjectLinks())
            addProject(link.getSubProject(), projects);
    }

    public SETaskList getTasks() throws Throwable
    {
        if (tasks_ == null || !taskListValid_)
        {
            tasks_ = new SETaskList();
            for (SEProject project : getProjects())
                tasks_.addAll(project.getTasks());
            taskListValid_ = true;
        }
        return tasks_;
    }

    /** The task with that id, or null. */
    public SETask getTaskFromID(long id) throws Throwable
    {
        for (SETask task : getTasks())
        {
            if (task.getId() == id)
                return task;
        }
        return null;
    }

    /**
     * True when a dependency from first to second would close a loop: first is second, or first is
     * reached from second along successor links.
     */
    public boolean detectCycles(SETask first, SETask second) throws Throwable
    {
        Deque<SETask> todo = new ArrayDeque<>();
        Set<Long> seen = new HashSet<>();
        todo.push(second);
        while (!todo.isEmpty())
        {
            SETask task = todo.pop();
            if (task.getId() == first.getId())
                return true;
            if (!seen.add(task.getId()))
                continue;
            for (SEDependency dependency : task.getDependencies())
            {
                SETask successor = getTaskFromID(dependency.getSuccTaskId());
                if (dependency.getPredTaskId() == task.getId() && successor != null)
                    todo.push(successor);
            }
        }
        return false;
    }

    /** The master resource already held under the same id, else the one given, now held. */
    public SETeamResource getCachedMasterResource(SETeamResource resource) throws Throwable
    {
        SETeamResource held = masterResources_.putIfAbsent(resource.getId(), resource);
        return held == null ? resource : held;
    }
}
