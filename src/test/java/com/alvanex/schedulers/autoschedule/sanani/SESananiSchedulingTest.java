/*
 * Drives the scheduler through the calls the host makes (Autoschedule, CPM, Recalculate,
 * DetectCycles, Cancel and the three invalidation calls) on a small project, then reads back the
 * dates, CPM dates and estimate curves written onto the host objects. JUnit makes a new instance
 * for each test, so every test builds its own object space from the fields and from build.
 * Autoschedule answers false for a run that completes and true for one cancelled from its dialog.
 */
package com.alvanex.schedulers.autoschedule.sanani;

import static com.abtcorp.example.SchedulingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.abtcorp.api.com.ABTArrayCOM;
import com.abtcorp.api.com.ABTHashTableCOM;
import com.abtcorp.api.com.ABTObjectCOM;
import com.abtcorp.api.com.ABTVariantCOM;
import com.abtcorp.blob.ABTCurve;
import com.abtcorp.core.ABTBoolean;
import com.abtcorp.core.ABTDouble;
import com.abtcorp.core.IABTValue;
import com.abtcorp.idl.ABTHashTable;
import com.abtcorp.idl.ABTObject;
import com.abtcorp.idl.ABTObjectSpace;
import com.alvanex.schedulers.autoschedule.sanani.datamodel.SESananiProject;

import java.awt.Window;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The host's calls, on a root project whose site's calendar works Monday to Friday and starts on
 * Monday 2027-01-04. A finish is the midnight after the last working day: "..2027-01-07" ends on
 * Wednesday the 6th.
 */
class SESananiSchedulingTest
{
    ABTObjectSpace space = new ABTObjectSpace();
    ABTObject root = newProject(space, "Root", "2027-01-04");
    /**
     * Durations are in working days: A three, B two and C four.
     */
    ABTObject a = newTask(root, "A", 3);
    ABTObject b = newTask(root, "B", 2);
    ABTObject c = newTask(root, "C", 4);
    ABTObject locked = newTask(root, "L", 1);
    ABTObject e = newTask(root, "E", 1);
    ABTObject sub = newProject(space, "Sub", "2027-01-04");
    ABTObject s = newTask(sub, "S", 2);
    ABTObject ann = newTeamResource(root, "Ann");
    /**
     * The assignment charges 8 a day. The forward test shows the run rewriting its curve to follow
     * B's new dates.
     */
    ABTObject estimate = assign(b, ann, 8, "2027-01-04", "2027-01-06");
    SESananiScheduling scheduling;

    @BeforeEach
    void build() throws Throwable
    {
        // Link kind 0 is finish to start, here with two working days' lag. The other kinds are
        // read off in eachLinkTypeAndAMilestone.
        link(a, b, 0, 2);
        link(locked, e, 0, 0);
        // Constraint kind 1 is start no earlier than: C may not start before Wednesday of the
        // first week.
        constrain(c, 1, "2027-01-06");
        locked.setValue(OFD_ISLOCKED, new ABTBoolean(true));
        locked.setValue(OFD_START, day("2027-01-18"));
        locked.setValue(OFD_FINISH, day("2027-01-19"));
        linkSubproject(root, sub);
        // The scheduler is built last, so that it sees the links, the lock and the subproject.
        scheduling = new SESananiScheduling(new ABTObjectCOM(root));
    }

    /**
     * Takes its arguments as key, value pairs; an odd count runs off the end of the array.
     */
    private static ABTHashTableCOM settings(Object... keysAndValues)
    {
        ABTHashTable table = new ABTHashTable();
        for (int i = 0; i < keysAndValues.length; i += 2)
            table.putItemByString((String) keysAndValues[i], (IABTValue) keysAndValues[i + 1]);
        return new ABTHashTableCOM(table);
    }

    private static ABTArrayCOM tasks(ABTObject... tasks)
    {
        ABTArrayCOM array = new ABTArrayCOM();
        for (ABTObject task : tasks)
            array.add(task == null ? null : new ABTVariantCOM(new ABTObjectCOM(task)));
        return array;
    }

    /**
     * An unset date prints as "-", so a task that was never scheduled reads "-..-".
     */
    private static String dates(ABTObject task)
    {
        return text(task.getValue(OFD_START)) + ".." + text(task.getValue(OFD_FINISH));
    }

    private static String cpm(ABTObject task)
    {
        return text(task.getValue(OFD_EARLYSTART)) + ".." + text(task.getValue(OFD_EARLYFINISH)) + " "
            + text(task.getValue(OFD_LATESTART)) + ".." + text(task.getValue(OFD_LATEFINISH));
    }

    private static double rate(ABTCurve curve, String date)
    {
        return curve.getRate((int) day(date).getJulian());
    }

    /** An assignment of the task's whose estimate, when a run writes it, runs the action. */
    private void onEstimate(ABTObject task, Runnable action)
    {
        // Runs the action just before the estimate curve is stored, which happens while the run is
        // working through this task. Any other attribute passes straight through.
        ABTObject hook = new ABTObject(space, OBJ_ASSIGNMENT)
        {
            public IABTValue setValue(String name, IABTValue value)
            {
                if (name.equals(OFD_ESTCURVE))
                    action.run();
                return super.setValue(name, value);
            }
        };
        hook.setValue(OFD_TEAM, ann);
        add(task, OFD_ASSIGNMENTS, hook);
    }

    @Test
    void autoscheduleSchedulesForwardFromTheStartDate() throws Throwable
    {
        // From Tuesday, A works Tuesday to Thursday and finishes at Friday's start. Friday and
        // Monday are the lag, so B works Tuesday and Wednesday. C waits for Wednesday, and its
        // four days carry over the weekend to Tuesday.
        assertFalse(scheduling.Autoschedule(settings(KEY_SE_FORWARD, new ABTBoolean(true), KEY_SE_STARTDATE, day("2027-01-05"))));
        assertEquals("2027-01-05..2027-01-08", dates(a));
        assertEquals("2027-01-12..2027-01-14", dates(b), "two days' lag across the weekend");
        assertEquals("2027-01-06..2027-01-12", dates(c), "start no earlier than the 6th");
        assertEquals("2027-01-18..2027-01-19", dates(locked));
        assertEquals("2027-01-19..2027-01-20", dates(e), "after the locked task as it stands");
        assertEquals("2027-01-05..2027-01-07", dates(s), "the subproject's task");
        ABTCurve curve = (ABTCurve) estimate.getValue(OFD_ESTCURVE);
        // The rate is 8 on B's two new days and 0 on either side of them, giving 2 × 8 = 16.
        assertEquals(16, curve.getTotal());
        assertEquals(0, rate(curve, "2027-01-11"));
        assertEquals(8, rate(curve, "2027-01-12"));
        assertEquals(8, rate(curve, "2027-01-13"));
        assertEquals(0, rate(curve, "2027-01-14"));
    }

    @Test
    void cpmWritesEarlyAndLateDates() throws Throwable
    {
        // With the master flag the subproject's task also gets CPM dates. B's late dates equal its
        // early ones, C can slip one working day, and S can slip five.
        assertFalse(scheduling.CPM(settings(KEY_SE_ISMASTER, new ABTBoolean(true))));
        assertEquals("2027-01-04..2027-01-07 2027-01-04..2027-01-07", cpm(a));
        assertEquals("2027-01-11..2027-01-13 2027-01-11..2027-01-13", cpm(b));
        assertEquals("2027-01-06..2027-01-12 2027-01-07..2027-01-13", cpm(c));
        assertEquals("2027-01-04..2027-01-06 2027-01-11..2027-01-13", cpm(s));
    }

    @Test
    void cpmWithoutMasterLeavesSubprojectsAloneAndHonoursAnImposedFinish() throws Throwable
    {
        // An imposed finish on the third Wednesday moves B's late dates five working days past its
        // early ones.
        root.setValue(OFD_FINISHIMPOSED, new ABTBoolean(true));
        root.setValue(OFD_FINISH, day("2027-01-20"));
        assertFalse(scheduling.CPM(settings()));
        assertEquals("2027-01-11..2027-01-13 2027-01-18..2027-01-20", cpm(b));
        assertEquals("-..- -..-", cpm(s));
    }

    @Test
    void recalculateMovesTheChangedTaskAndItsSuccessorsOnly() throws Throwable
    {
        // Only A is passed in, so A and its successor B move while the unlinked C stays
        // unscheduled. A's five days end on Friday, the lag takes Monday and Tuesday, and B works
        // Wednesday and Thursday.
        a.setValue(OFD_START, day("2027-01-04"));
        a.setValue(OFD_DURATION, new ABTDouble(5));
        assertFalse(scheduling.Recalculate(tasks(a)));
        assertEquals("2027-01-04..2027-01-09", dates(a));
        assertEquals("2027-01-13..2027-01-15", dates(b));
        assertEquals("-..-", dates(c));
    }

    @Test
    void recalculatePassesOverANullArrayANullEntryAndAnUnknownTask() throws Throwable
    {
        a.setValue(OFD_START, day("2027-01-04"));
        assertFalse(scheduling.Recalculate(null));
        assertEquals("2027-01-04..-", dates(a));
        // The null entry and a task outside the project are passed over without failing, and A
        // still gets its three days.
        assertFalse(scheduling.Recalculate(tasks(null, new ABTObject(space, OBJ_TASK), a)));
        assertEquals("2027-01-04..2027-01-07", dates(a));
    }

    @Test
    void detectCyclesTellsWhetherALinkWouldCloseALoop() throws Throwable
    {
        // The first argument is the proposed predecessor. B before A would close a loop through
        // the existing A to B link, and a task linked to itself is a loop.
        assertTrue(scheduling.DetectCycles(new ABTObjectCOM(b), new ABTObjectCOM(a)));
        assertTrue(scheduling.DetectCycles(new ABTObjectCOM(a), new ABTObjectCOM(a)));
        assertFalse(scheduling.DetectCycles(new ABTObjectCOM(a), new ABTObjectCOM(b)));
        // A successor that is not in the project is also reported as a cycle.
        assertTrue(scheduling.DetectCycles(new ABTObjectCOM(a), new ABTObjectCOM(new ABTObject(space, OBJ_TASK))));
    }

    @Test
    void cancelStopsTheRunBetweenTwoTasks() throws Throwable
    {
        // The cancel arrives while A's estimate is being written, so A keeps its dates but the run
        // never reaches B or the subproject's task.
        onEstimate(a, scheduling::Cancel);
        scheduling.Autoschedule(settings());
        assertEquals("2027-01-04..2027-01-07", dates(a));
        assertEquals("-..-", dates(b));
        assertEquals("-..-", dates(s));
    }

    @Test
    void closingTheDialogCancelsTheRunAndTheCallSaysSo() throws Throwable
    {
        onEstimate(a, () -> {
            for (Window window : Window.getWindows())
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        });
        assertTrue(scheduling.Autoschedule(settings()));
        assertEquals("-..-", dates(b));
    }

    @Test
    void eachLinkTypeAndAMilestone() throws Throwable
    {
        ABTObject p = newTask(root, "P", 2);
        ABTObject ss = newTask(root, "SS", 2), ff = newTask(root, "FF", 1), sf = newTask(root, "SF", 1);
        ABTObject milestone = newTask(root, "M", 0);
        // P works Monday and Tuesday. The start-to-start link starts SS a day after P, the
        // finish-to-finish link ends FF a day after P, and the start-to-finish link ends SF two
        // days after P starts. The zero-day milestone sits on P's finish.
        link(p, ss, 1, 1);
        link(p, ff, 2, 1);
        link(p, sf, 3, 2);
        link(p, milestone, 0, 0);
        scheduling.Autoschedule(settings());
        assertEquals("2027-01-04..2027-01-06", dates(p));
        assertEquals("2027-01-05..2027-01-07", dates(ss));
        assertEquals("2027-01-06..2027-01-07", dates(ff));
        assertEquals("2027-01-05..2027-01-06", dates(sf));
        assertEquals("2027-01-06..2027-01-06", dates(milestone));
    }

    @Test
    void backwardFromTheFinishDateThenSettingsLeftOutFallBackToTheDefaults() throws Throwable
    {
        // Constraint kind 2 is finish no later than.
        constrain(c, 2, "2027-01-13");
        // Backward from Friday, B works Wednesday and Thursday, and the lag takes Monday and
        // Tuesday. A therefore works the previous Wednesday to Friday. C's four days end at its
        // Tuesday limit, so it starts on Thursday.
        assertFalse(scheduling.Autoschedule(settings(KEY_SE_FORWARD, new ABTBoolean(false), KEY_SE_FINISHDATE, day("2027-01-15"))));
        assertEquals("2027-01-13..2027-01-15", dates(b));
        assertEquals("2027-01-06..2027-01-09", dates(a));
        assertEquals("2027-01-07..2027-01-13", dates(c), "finish no later than the 13th");
        // Settings left out fall back to the defaults, not to the previous run's.
        scheduling.Autoschedule(settings());
        assertEquals("2027-01-04..2027-01-07", dates(a), "forward from the project's start");
    }

    @Test
    void setTaskListInvalidMakesTheNextRunSeeAnAddedTask() throws Throwable
    {
        // The first run fills a task list that later runs reuse. A task added after it stays
        // unscheduled until SetTaskListInvalid is called.
        scheduling.Autoschedule(settings());
        ABTObject added = newTask(root, "N", 1);
        link(b, added, 0, 0);
        scheduling.Autoschedule(settings());
        assertEquals("-..-", dates(added));
        scheduling.SetTaskListInvalid();
        scheduling.Autoschedule(settings());
        assertEquals("2027-01-13..2027-01-14", dates(added));
    }

    @Test
    void setResourcesInvalidMakesTheProjectSeeAnAddedResource() throws Throwable
    {
        // Reaches the project through the package-visible domain field. Its team resources are
        // loaded once, so Bob appears only after SetResourcesInvalid.
        SESananiProject project = (SESananiProject) scheduling.myDomain_.getProject();
        assertNotNull(project.getTeamResource(ann.getID().getLocal()));
        ABTObject bob = newTeamResource(root, "Bob");
        assertNull(project.getTeamResource(bob.getID().getLocal()));
        scheduling.SetResourcesInvalid();
        assertNotNull(project.getTeamResource(bob.getID().getLocal()));
    }

    @Test
    void setSubprojectListInvalidMakesTheNextRunSeeAnAddedSubproject() throws Throwable
    {
        scheduling.Autoschedule(settings());
        ABTObject sub2 = newProject(space, "Sub2", "2027-01-04");
        ABTObject t = newTask(sub2, "T", 1);
        linkSubproject(root, sub2);
        // Invalidating the task list alone still leaves the new subproject unseen; T is scheduled
        // only after both lists are invalidated.
        scheduling.SetTaskListInvalid();
        scheduling.Autoschedule(settings());
        assertEquals("-..-", dates(t));
        scheduling.SetSubprojectListInvalid();
        scheduling.SetTaskListInvalid();
        scheduling.Autoschedule(settings());
        assertEquals("2027-01-04..2027-01-05", dates(t));
    }
}
