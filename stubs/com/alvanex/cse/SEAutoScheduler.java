// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse;

import com.alvanex.cse.collections.SETaskList;
import com.alvanex.cse.datamodel.SEAssignment;
import com.alvanex.cse.datamodel.SEConstraint;
import com.alvanex.cse.datamodel.SEDependency;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.cse.interfaces.SEProgressInterface;
import com.alvanex.cse.util.SELogger;
import com.alvanex.xmlserver.blob.NkCalendar;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schedules a project in time only, in whole working days of the scheduling calendar; it levels no
 * resources. Dates are worked out as work indexes (see NkCalendar): a task that starts at index s
 * and lasts d working days finishes at index s + d, the midnight after its last working day.
 */
public class SEAutoScheduler
{
    /** Farther from any real work index than a lag reaches: bounds nothing. */
    private static final int NONE = Integer.MAX_VALUE / 4;

    private final SEProject project_;
    private final NkCalendar calendar_;
    private final SchedulingFilter filter_;
    private final SETaskHandler taskHandler_;
    private final Map<Long, SEProject> projects_ = new HashMap<>();
    private volatile boolean canceled_ = false;

    public SEAutoScheduler(SEProject project, NkCalendar calendar, SchedulingFilter filter) throws Throwable
    {
        project_ = project;
        calendar_ = calendar;
        filter_ = filter;
        taskHandler_ = new SETaskHandler(this);
        project.setTaskHandler(taskHandler_);
        getCachedProject(project);
    }

    public SEProject getProject()
    {
        return project_;
    }

    public SchedulingFilter getFilter()
    {
        return filter_;
    }

    public SETaskHandler getTaskHandler()
    {
        return taskHandler_;
    }

    /** A run stops between two tasks once this is called. */
    public void cancel()
    {
        canceled_ = true;
    }

    public void clearCancel()
    {
        canceled_ = false;
    }

    /** The project already held under the same id, else the one given, now held. */
    public SEProject getCachedProject(SEProject project) throws Throwable
    {
        SEProject held = projects_.putIfAbsent(project.getId(), project);
        return held == null ? project : held;
    }

    /** Fills the master team of the project and of each subproject. */
    public void initTeamResources() throws Throwable
    {
        for (SEProject project : taskHandler_.getProjects())
            project.initTeamResources();
    }

    /**
     * Early dates forward from the project's start, late dates backward from its finish (the
     * latest early finish unless the finish is imposed). Without isMaster only the project's own
     * tasks take part.
     */
    public void cpm(SEProgressInterface progress, boolean save, boolean isMaster) throws Throwable
    {
        List<SETask> tasks = new ArrayList<>(resetTasks());
        if (!isMaster)
            tasks.removeIf(task -> task.getProject() != project_);
        Network net = new Network(tasks);
        int n = tasks.size();
        int[] es = filled(n, -NONE), ef = filled(n, -NONE), ls = filled(n, NONE), lf = filled(n, NONE);
        int start = index(project_.getStart());
        for (int i : net.order)
        {
            es[i] = net.earliest(i, notBefore(net.tasks[i], start), es, ef);
            ef[i] = es[i] + net.dur[i];
        }
        int end = project_.isFinishImposed() ? limit(project_.getFinish()) : Arrays.stream(ef).max().orElse(0);
        List<Integer> backward = new ArrayList<>(net.order);
        Collections.reverse(backward);
        for (int i : backward)
        {
            lf[i] = net.latest(i, notAfter(net.tasks[i], end), ls, lf);
            ls[i] = lf[i] - net.dur[i];
        }
        run("CPM", progress, net.order, i -> {
            if (save)
                net.tasks[i].saveCPMDates(start(es[i]), finish(es[i], ef[i]), start(ls[i]), finish(ls[i], lf[i]));
        });
    }

    /**
     * Forward, each task that is not locked starts as early as its predecessors and constraints
     * allow, not before the filter's start date (else the project's start). Backward, each
     * finishes as late as its successors and constraints allow, not after the filter's finish date
     * (else the project's finish). The estimate of each assignment of a task that moved is laid
     * again over its new working days.
     */
    public void autoschedule(SEProgressInterface progress) throws Throwable
    {
        Network net = new Network(resetTasks());
        boolean forward = filter_.isForward();
        int n = net.tasks.length;
        int[] s = filled(n, forward ? -NONE : NONE), f = filled(n, forward ? -NONE : NONE);
        int bound = forward ? index(or(filter_.getStartDate(), project_.getStart()))
                            : limit(or(filter_.getFinishDate(), project_.getFinish()));
        List<Integer> order = new ArrayList<>(net.order);
        if (!forward)
            Collections.reverse(order);
        for (int i : order)
        {
            SETask task = net.tasks[i];
            if (task.getIsLocked())
            {
                s[i] = index(task.getStart());
                f[i] = index(task.getFinish());
            }
            else if (forward)
            {
                s[i] = net.earliest(i, notBefore(task, bound), s, f);
                f[i] = s[i] + net.dur[i];
            }
            else
            {
                f[i] = net.latest(i, notAfter(task, bound), s, f);
                s[i] = f[i] - net.dur[i];
            }
        }
        run("Autoschedule", progress, order, i -> {
            SETask task = net.tasks[i];
            NkTime start = start(s[i]), finish = finish(s[i], f[i]);
            if (task.getIsLocked() || (same(task.getStart(), start) && same(task.getFinish(), finish)))
                return;
            task.saveDates(start, finish);
            // a milestone has no working day to lay work over: its assignments keep their curves
            if (net.dur[i] == 0)
                return;
            for (SEAssignment assignment : task.getAssignments())
            {
                NkCurve estimate = assignment.getEstCurve();
                assignment.setEstCurve(spread(estimate == null ? 0 : estimate.getTotal(), s[i], f[i]));
            }
        });
    }

    /**
     * Each changed task keeps its start and finishes after its duration; each task reached from
     * them along successor links starts as early as its predecessors, as they now stand, allow.
     * No other task is touched; a null in the list is passed over.
     */
    public void recalculate(SEProgressInterface progress, SETaskList changed) throws Throwable
    {
        Network net = new Network(resetTasks());
        int n = net.tasks.length;
        int[] s = new int[n], f = new int[n];
        boolean[] reached = new boolean[n];
        for (int i = 0; i < n; i++)
        {
            NkTime start = net.tasks[i].getStart(), finish = net.tasks[i].getFinish();
            s[i] = start == null ? -NONE : index(start);
            f[i] = finish == null ? -NONE : index(finish);
        }
        List<Integer> order = new ArrayList<>();
        for (int i : net.order)
        {
            boolean isChanged = changed.contains(net.tasks[i]);
            reached[i] = isChanged;
            for (int[] link : net.links)
                reached[i] |= link[1] == i && reached[link[0]];
            if (!reached[i])
                continue;
            order.add(i);
            if (!isChanged)
                s[i] = net.earliest(i, -NONE, s, f);
            f[i] = s[i] + net.dur[i];
        }
        run("Recalculate", progress, order, i -> net.tasks[i].saveDates(start(s[i]), finish(s[i], f[i])));
    }

    private SETaskList resetTasks() throws Throwable
    {
        SETaskList tasks = taskHandler_.getTasks();
        for (SETask task : tasks)
            task.reset();
        return tasks;
    }

    private interface Step
    {
        void write(int task) throws Throwable;
    }

    /** Writes the tasks in order, a progress step each; stops between two tasks once canceled. */
    private void run(String name, SEProgressInterface progress, List<Integer> order, Step step) throws Throwable
    {
        progress.setEndRange(order.size());
        for (int k = 0; k < order.size(); k++)
        {
            if (k > 0 && (canceled_ || progress.isCanceled()))
            {
                SELogger.info(name + " canceled after " + k + " of " + order.size() + " tasks");
                return;
            }
            step.write(order.get(k));
            progress.setProgress(k + 1);
        }
        SELogger.info(name + " scheduled " + order.size() + " tasks");
    }

    /** The bound, raised by the task's start-no-earlier-than constraints. */
    private int notBefore(SETask task, int bound) throws Throwable
    {
        for (SEConstraint constraint : task.getConstraints())
        {
            if (constraint.getConstraintType() == 1)
                bound = Math.max(bound, index(constraint.getTime()));
        }
        return bound;
    }

    /** The bound, lowered by the task's finish-no-later-than constraints. */
    private int notAfter(SETask task, int bound) throws Throwable
    {
        for (SEConstraint constraint : task.getConstraints())
        {
            if (constraint.getConstraintType() == 2)
                bound = Math.min(bound, limit(constraint.getTime()));
        }
        return bound;
    }

    /** The total laid evenly over the working days from work index start to finish. */
    private NkCurve spread(double total, int start, int finish)
    {
        double rate = total / (finish - start);
        int first = calendar_.workDay(start), end = calendar_.workDay(finish - 1) + 1;
        NkCurve curve = new NkCurve(first, rate);
        for (int day = first + 1; day < end; day++)
            curve.setRate(day, calendar_.isWorkingDay(day) ? rate : 0);
        curve.setRate(end, 0);
        return curve;
    }

    /** The work index of the first working day that starts at or after the time. */
    private int index(NkTime time)
    {
        return calendar_.workIndex((int) Math.ceil(time.getJulian()));
    }

    /** The work index of the last working day's end at or before the time. */
    private int limit(NkTime time)
    {
        return calendar_.workIndex((int) Math.floor(time.getJulian()));
    }

    private NkTime start(int index)
    {
        return new NkTime(calendar_.workDay(index));
    }

    /** The midnight after the last working day; a milestone finishes at its start. */
    private NkTime finish(int start, int finish)
    {
        return finish == start ? start(start) : new NkTime(calendar_.workDay(finish - 1) + 1);
    }

    private static boolean same(NkTime time, NkTime other)
    {
        return time != null && time.getJulian() == other.getJulian();
    }

    private static NkTime or(NkTime time, NkTime otherwise)
    {
        return time != null ? time : otherwise;
    }

    private static int[] filled(int length, int value)
    {
        int[] values = new int[length];
        Arrays.fill(values, value);
        return values;
    }

    /** The tasks of one run, their durations and the links among them, in dependency order. */
    private static class Network
    {
        final SETask[] tasks;
        final int[] dur;
        /** Each link: predecessor, successor, link type, lag. */
        final List<int[]> links = new ArrayList<>();
        /** Predecessors before successors; tasks on a loop follow in list order. */
        final List<Integer> order = new ArrayList<>();

        Network(List<SETask> list) throws Throwable
        {
            tasks = list.toArray(new SETask[0]);
            dur = new int[tasks.length];
            Map<Long, Integer> at = new HashMap<>();
            for (int i = 0; i < tasks.length; i++)
            {
                at.put(tasks[i].getId(), i);
                dur[i] = (int) Math.round(tasks[i].getDuration());
            }
            Set<Long> seen = new HashSet<>();
            int[] waiting = new int[tasks.length];
            for (SETask task : tasks)
            {
                for (SEDependency dependency : task.getDependencies())
                {
                    Integer pred = at.get(dependency.getPredTaskId()), succ = at.get(dependency.getSuccTaskId());
                    if (pred != null && succ != null && seen.add(dependency.getId()))
                    {
                        links.add(new int[] { pred, succ, dependency.getLinkType(), (int) Math.round(dependency.getAmount()) });
                        waiting[succ]++;
                    }
                }
            }
            Deque<Integer> ready = new ArrayDeque<>();
            for (int i = 0; i < tasks.length; i++)
            {
                if (waiting[i] == 0)
                    ready.add(i);
            }
            while (!ready.isEmpty())
            {
                int i = ready.poll();
                order.add(i);
                for (int[] link : links)
                {
                    if (link[0] == i && --waiting[link[1]] == 0)
                        ready.add(link[1]);
                }
            }
            for (int i = 0; i < tasks.length; i++)
            {
                if (!order.contains(i))
                    order.add(i);
            }
        }

        /** The earliest start index that the bound and task i's predecessors allow. */
        int earliest(int i, int bound, int[] s, int[] f)
        {
            for (int[] link : links)
            {
                if (link[1] != i)
                    continue;
                // start-to-start (1) and start-to-finish (3) run from the predecessor's start;
                // finish-to-finish (2) and start-to-finish bound the successor's finish
                int[] from = link[2] == 1 || link[2] == 3 ? s : f;
                bound = Math.max(bound, from[link[0]] + link[3] - (link[2] >= 2 ? dur[i] : 0));
            }
            return bound;
        }

        /** The latest finish index that the bound and task i's successors allow. */
        int latest(int i, int bound, int[] s, int[] f)
        {
            for (int[] link : links)
            {
                if (link[0] != i)
                    continue;
                int[] to = link[2] >= 2 ? f : s;
                bound = Math.min(bound, to[link[1]] - link[3] + (link[2] == 1 || link[2] == 3 ? dur[i] : 0));
            }
            return bound;
        }
    }
}
