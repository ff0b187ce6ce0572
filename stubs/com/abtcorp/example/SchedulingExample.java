// Plays the host program (see README.md): builds a small project in the host stand-in and runs
// every SESananiScheduling call on it, as the host does through its COM bridge.
package com.abtcorp.example;

import com.abtcorp.api.com.ABTArrayCOM;
import com.abtcorp.api.com.ABTHashTableCOM;
import com.abtcorp.api.com.ABTObjectCOM;
import com.abtcorp.api.com.ABTVariantCOM;
import com.abtcorp.blob.ABTCalendar;
import com.abtcorp.blob.ABTCurve;
import com.abtcorp.core.ABTBoolean;
import com.abtcorp.core.ABTDouble;
import com.abtcorp.core.ABTShort;
import com.abtcorp.core.ABTString;
import com.abtcorp.core.ABTTime;
import com.abtcorp.core.IABTValue;
import com.abtcorp.idl.ABTHashTable;
import com.abtcorp.idl.ABTObject;
import com.abtcorp.idl.ABTObjectSet;
import com.abtcorp.idl.ABTObjectSpace;
import com.abtcorp.idl.IABTDriverConstants;
import com.abtcorp.idl.IABTPMRuleConstants;
import com.abtcorp.repository.ABTNames;
import com.alvanex.schedulers.autoschedule.sanani.SESananiScheduling;

import java.time.LocalDate;

public class SchedulingExample implements IABTPMRuleConstants, IABTDriverConstants, ABTNames
{
    /** Monday to Friday: bit k set for weekday k, 0 Monday to 6 Sunday. */
    public static final int WEEKDAYS = 0x1F;

    /** Midnight UTC at the start of the ISO date, as the host's julian time. */
    public static ABTTime day(String isoDate)
    {
        return new ABTTime(LocalDate.parse(isoDate).toEpochDay() + 40587);
    }

    /** The ISO date of a time, or "-" where there is none. */
    public static String text(IABTValue time)
    {
        if (time == null)
            return "-";
        return LocalDate.ofEpochDay((long) Math.floor(((ABTTime) time).getJulian() - 40587)).toString();
    }

    /** A project with a site whose calendar works Monday to Friday, and empty collections. */
    public static ABTObject newProject(ABTObjectSpace space, String name, String start)
    {
        ABTObject project = newObject(space, OBJ_PROJECT, name);
        ABTObject site = new ABTObject(space, OBJ_SITE);
        site.setValue(OFD_CALENDAR, new ABTCalendar(WEEKDAYS));
        project.setValue(OFD_SITE, site);
        project.setValue(OFD_START, day(start));
        for (String set : new String[] { OFD_WBSSEQUENCE, OFD_TEAMRESOURCES, OFD_MASTER_TEAM, OFD_SUBPROJECTLINKS })
            project.setValue(set, new ABTObjectSet());
        return project;
    }

    public static ABTObject newTask(ABTObject project, String name, double duration)
    {
        ABTObject task = newObject(project.getObjectSpace(), OBJ_TASK, name);
        task.setValue(OFD_PROJECT, project);
        task.setValue(OFD_DURATION, new ABTDouble(duration));
        for (String set : new String[] { OFD_SUCCDEPENDENCIES, OFD_PREDDEPENDENCIES, OFD_ASSIGNMENTS, OFD_CONSTRAINTS })
            task.setValue(set, new ABTObjectSet());
        add(project, OFD_WBSSEQUENCE, task);
        return task;
    }

    /** A dependency of the type (0 FS, 1 SS, 2 FF, 3 SF) with a lag in working days. */
    public static ABTObject link(ABTObject pred, ABTObject succ, int type, double lag)
    {
        ABTObject dependency = new ABTObject(pred.getObjectSpace(), OBJ_DEPENDENCY);
        dependency.setValue(OFD_PREDTASK, pred);
        dependency.setValue(OFD_SUCCTASK, succ);
        dependency.setValue(OFD_TYPE, new ABTShort((short) type));
        dependency.setValue(OFD_AMOUNT, new ABTDouble(lag));
        add(pred, OFD_SUCCDEPENDENCIES, dependency);
        add(succ, OFD_PREDDEPENDENCIES, dependency);
        return dependency;
    }

    /** A constraint of the type (1 start no earlier than, 2 finish no later than) at the date. */
    public static void constrain(ABTObject task, int type, String date)
    {
        ABTObject constraint = new ABTObject(task.getObjectSpace(), OBJ_CONSTRAINT);
        constraint.setValue(OFD_TYPE, new ABTShort((short) type));
        constraint.setValue(OFD_TIME, day(date));
        add(task, OFD_CONSTRAINTS, constraint);
    }

    /** A resource on the project's master team, and the team member for it, which is returned. */
    public static ABTObject newTeamResource(ABTObject project, String name)
    {
        ABTObject resource = newObject(project.getObjectSpace(), OBJ_RESOURCE, name);
        ABTObject team = new ABTObject(project.getObjectSpace(), OBJ_TEAM);
        team.setValue(OFD_RESOURCE, resource);
        add(project, OFD_MASTER_TEAM, resource);
        add(project, OFD_TEAMRESOURCES, team);
        return team;
    }

    /** An assignment whose estimate is the rate per day on the days from first up to end. */
    public static ABTObject assign(ABTObject task, ABTObject team, double rate, String first, String end)
    {
        ABTObject assignment = new ABTObject(task.getObjectSpace(), OBJ_ASSIGNMENT);
        ABTCurve estimate = new ABTCurve();
        estimate.setRate((int) day(first).getJulian(), rate);
        estimate.setRate((int) day(end).getJulian(), 0);
        assignment.setValue(OFD_TEAM, team);
        assignment.setValue(OFD_ESTCURVE, estimate);
        add(task, OFD_ASSIGNMENTS, assignment);
        return assignment;
    }

    public static void linkSubproject(ABTObject project, ABTObject subproject)
    {
        ABTObject link = new ABTObject(project.getObjectSpace(), OBJ_SUBPROJECTLINK);
        link.setValue(OFD_SUBPROJECT, subproject);
        add(project, OFD_SUBPROJECTLINKS, link);
    }

    public static void add(ABTObject owner, String set, IABTValue value)
    {
        ((ABTObjectSet) owner.getValue(set)).add(value);
    }

    private static ABTObject newObject(ABTObjectSpace space, String type, String name)
    {
        ABTObject object = new ABTObject(space, type);
        object.setValue(OFD_NAME, new ABTString(name));
        return object;
    }

    private static void print(String call, Object returned, ABTObject... projects)
    {
        System.out.println(call + " returned " + returned);
        for (ABTObject project : projects)
        {
            ABTObjectSet tasks = (ABTObjectSet) project.getValue(OFD_WBSSEQUENCE);
            for (int i = 0; i < tasks.size(); i++)
            {
                ABTObject task = (ABTObject) tasks.at(i);
                System.out.printf("  %-9s start %s finish %s  early %s..%s  late %s..%s%n",
                    task.getValue(OFD_NAME).stringValue(), text(task.getValue(OFD_START)), text(task.getValue(OFD_FINISH)),
                    text(task.getValue(OFD_EARLYSTART)), text(task.getValue(OFD_EARLYFINISH)),
                    text(task.getValue(OFD_LATESTART)), text(task.getValue(OFD_LATEFINISH)));
            }
        }
    }

    public static void main(String[] args) throws Throwable
    {
        ABTObjectSpace space = new ABTObjectSpace();
        ABTObject root = newProject(space, "Example", "2027-01-04");
        ABTObject design = newTask(root, "Design", 3);
        ABTObject build = newTask(root, "Build", 4);
        ABTObject test = newTask(root, "Test", 2);
        ABTObject docs = newTask(root, "Docs", 3);
        ABTObject release = newTask(root, "Release", 0);
        link(design, build, 0, 2);
        link(build, test, 0, 0);
        link(design, docs, 1, 1);
        link(test, release, 0, 0);
        link(docs, release, 0, 0);
        constrain(docs, 1, "2027-01-07");
        ABTObject assignment = assign(build, newTeamResource(root, "Ann"), 8, "2027-01-04", "2027-01-08");
        ABTObject sub = newProject(space, "Sub", "2027-01-11");
        newTask(sub, "Sub task", 2);
        linkSubproject(root, sub);

        SESananiScheduling scheduling = new SESananiScheduling(new ABTObjectCOM(root));
        ABTHashTable settings = new ABTHashTable();
        settings.putItemByString(KEY_SE_ISMASTER, new ABTBoolean(true));
        print("CPM", scheduling.CPM(new ABTHashTableCOM(settings)), root, sub);

        settings.clear();
        settings.putItemByString(KEY_SE_STARTDATE, day("2027-01-05"));
        settings.putItemByString(KEY_SE_FORWARD, new ABTBoolean(true));
        print("Autoschedule", scheduling.Autoschedule(new ABTHashTableCOM(settings)), root, sub);
        System.out.println("  Build's estimate total " + ((ABTCurve) assignment.getValue(OFD_ESTCURVE)).getTotal());

        design.setValue(OFD_DURATION, new ABTDouble(5));
        ABTArrayCOM changed = new ABTArrayCOM();
        changed.add(new ABTVariantCOM(new ABTObjectCOM(design)));
        print("Recalculate with Design at 5 days", scheduling.Recalculate(changed), root, sub);

        System.out.println("DetectCycles(Design, Test) returned "
            + scheduling.DetectCycles(new ABTObjectCOM(design), new ABTObjectCOM(test)));
        System.out.println("DetectCycles(Test, Design) returned "
            + scheduling.DetectCycles(new ABTObjectCOM(test), new ABTObjectCOM(design)));

        link(release, newTask(root, "Handover", 1), 0, 0);
        scheduling.SetTaskListInvalid();
        print("SetTaskListInvalid, after adding Handover,", "nothing", root);
        scheduling.SetResourcesInvalid();
        print("SetResourcesInvalid", "nothing", root);
        scheduling.SetSubprojectListInvalid();
        print("SetSubprojectListInvalid", "nothing", root);
        settings.clear();
        print("Autoschedule with no settings", scheduling.Autoschedule(new ABTHashTableCOM(settings)), root, sub);
        System.exit(0);
    }
}
