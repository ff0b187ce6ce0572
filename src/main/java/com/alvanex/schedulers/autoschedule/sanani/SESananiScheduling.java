/*
 * Exposes the scheduling engine to COM callers. The constructor wraps the root object in an
 * SESananiProject, takes the calendar from the root's site and builds one SEAutoScheduler, which
 * every later call shares. Autoschedule, CPM and Recalculate each clear an earlier cancel, open a
 * fresh progress bar and run the engine. They return whether the run was cancelled and close the
 * bar on both success and failure. The Set...Invalid methods mark cached project data stale, and
 * the resource and subproject variants recurse through subproject links.
 */
package com.alvanex.schedulers.autoschedule.sanani;

import com.abtcorp.api.com.ABTArrayCOM;
import com.abtcorp.api.com.ABTBaseJavaCOM;
import com.abtcorp.api.com.ABTHashTableCOM;
import com.abtcorp.api.com.ABTObjectCOM;
import com.abtcorp.api.com.ABTVariantCOM;
import com.abtcorp.api.com.VariantMunger;
import com.abtcorp.blob.ABTCalendar;
import com.abtcorp.core.IABTValue;
import com.abtcorp.idl.IABTDriverConstants;
import com.abtcorp.idl.IABTObject;
import com.abtcorp.idl.IABTRuleConstants;
import com.alvanex.cse.SEAutoScheduler;
import com.alvanex.cse.SchedulingFilter;
import com.alvanex.cse.collections.SETaskList;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.cse.util.SELogger;
import com.alvanex.schedulers.autoschedule.sanani.datamodel.SESananiObject;
import com.alvanex.schedulers.autoschedule.sanani.datamodel.SESananiProject;
import com.alvanex.schedulers.autoschedule.sanani.datamodel.SESananiSubprojectLink;
import com.alvanex.schedulers.autoschedule.sanani.util.SESananiLogger;
import com.alvanex.schedulers.autoschedule.sanani.util.SESananiUtil;
import com.alvanex.xmlserver.core.NkTime;

import java.util.Iterator;

public class SESananiScheduling extends ABTBaseJavaCOM implements IABTDriverConstants, IABTRuleConstants
{
    /**
     * Built once in the constructor; it holds the project, the task handler and the filter that
     * all the public methods work on.
     */
    SEAutoScheduler myDomain_;
    public SESananiScheduling(ABTObjectCOM obj) throws Throwable
    {
        // Set before the scheduler is built, so anything logged through SELogger during
        // construction already goes to the Sanani logger.
        SELogger.setLogger(SESananiLogger.getInstance());
        IABTObject root = (IABTObject)obj.getObject();
        
        // scheduling calendar comes from the site of the root object
        IABTValue calValue = ((IABTObject) root.getValue(OFD_SITE)).getValue(OFD_CALENDAR);
        
        // Passes a client-side filter; Autoschedule later fills it from its settings, and CPM and
        // Recalculate use it as it stands.
        myDomain_ = new SEAutoScheduler(new SESananiProject(new SESananiObject(root)),
                                SESananiUtil.toNkCalendar((ABTCalendar) calValue),
                                new SESananiSchedulingFilter());
      
    }
    
    
    public boolean Autoschedule(ABTHashTableCOM settings) throws Throwable 
    {
        // Cancel() sets the engine's cancel state, so it is cleared first; otherwise a cancel left
        // from an earlier run would carry into this one.
        myDomain_.clearCancel();

        SchedulingFilter schedFilter = myDomain_.getFilter();
        // The filter object is reused across calls, and the settings below leave absent keys
        // untouched, so initFilter runs before any setting is applied.
        schedFilter.initFilter();

        // getObject() is called on every lookup result without a null check, so the table must
        // return a variant, possibly empty, for a missing key.
        ABTVariantCOM useSubnets     = settings.getItemByString(KEY_SE_USE_SUBNETS);
        ABTVariantCOM useForward     = settings.getItemByString(KEY_SE_FORWARD);
        ABTVariantCOM startDate      = settings.getItemByString(KEY_SE_STARTDATE);
        ABTVariantCOM finishDate     = settings.getItemByString(KEY_SE_FINISHDATE);
        ABTVariantCOM ignoreBefore   = settings.getItemByString(KEY_SE_IGNOREBEFORE);
        ABTVariantCOM ignoreAfter    = settings.getItemByString(KEY_SE_IGNOREAFTER);

        ABTVariantCOM useResConstraints = settings.getItemByString(KEY_SE_USE_RESOURCECONSTRAINTS);
        ABTVariantCOM honorConstraints = settings.getItemByString(KEY_SE_HONOR_CONSTRNTS_DEPS_ON_STARTED_TASKS);
        ABTVariantCOM schedAssign = settings.getItemByString(KEY_SE_SCHED_LOCKED_TASK_ASSINGMENTS);
        ABTVariantCOM startSucc = settings.getItemByString(KEY_SE_START_SUCC_DEPS_NEXT_DAY);

        // only settings that are present override the filter defaults
        if (useSubnets.getObject() != null)
            schedFilter.setUseSubnets(VariantMunger.VariantToValue(useSubnets).booleanValue());
        if(useForward.getObject() != null)
            schedFilter.setIsForward(VariantMunger.VariantToValue(useForward).booleanValue());
        if (startDate.getObject() != null)
            schedFilter.setStartDate(new NkTime(VariantMunger.VariantToValue(startDate).timeValue().toDate()));
        if (finishDate.getObject() != null)
            schedFilter.setFinishDate(new NkTime(VariantMunger.VariantToValue(finishDate).timeValue().toDate()));
        if (useResConstraints.getObject() != null)
            schedFilter.setUseResourceConstraints(VariantMunger.VariantToValue(useResConstraints).booleanValue());
        if (ignoreBefore.getObject() != null)
            schedFilter.setIgnoreBefore(new NkTime(VariantMunger.VariantToValue(ignoreBefore).timeValue().toDate()));
        if (ignoreAfter.getObject() != null)
            schedFilter.setIgnoreAfter(new NkTime(VariantMunger.VariantToValue(ignoreAfter).timeValue().toDate()));
        if(honorConstraints.getObject()!=null)
            schedFilter.setHonorConstraintsDepsOnStarted(VariantMunger.VariantToValue(honorConstraints).booleanValue());
        if(schedAssign.getObject()!=null)
            schedFilter.setSchedAssignOnLockedTasks(VariantMunger.VariantToValue(schedAssign).booleanValue());
        if(startSucc.getObject()!=null)
            schedFilter.setStartSuccessorsOnNextDay(VariantMunger.VariantToValue(startSucc).booleanValue());

        // Created only after the filter is set, so the bar appears when the engine run starts.
        SESananiProgress progress = new SESananiProgress();
        try{
            myDomain_.autoschedule( progress );
            // The return value is the cancel state, not success: true means the user cancelled.
            boolean canceled = progress.isCanceled();
            progress.close();
            return canceled;
        }catch(Throwable a_Throwable){
            // Closes the bar, then rethrows the same Throwable, so the caller sees the engine's
            // own error and no bar is left open.
            progress.close(); 
            throw a_Throwable;  
        }
    }
    
    public boolean CPM(ABTHashTableCOM settings) throws Throwable
    {
        myDomain_.clearCancel();
        
        ABTVariantCOM oIsMaster = settings.getItemByString( KEY_SE_ISMASTER );
        // If the key is absent, the run is treated as non-master.
        boolean bIsMaster = false;
        if( oIsMaster.getObject() != null )
            bIsMaster = VariantMunger.VariantToValue( oIsMaster ).booleanValue();
        SESananiProgress progress = new SESananiProgress();
        try
        {
            // Team resources are set up again before cpm on every call.
            myDomain_.initTeamResources();            
            myDomain_.cpm( progress, true, bIsMaster);
            boolean canceled = progress.isCanceled();
            progress.close();
            return canceled;
        }
        catch(Throwable a_Throwable)
        {
            progress.close(); 
            throw a_Throwable;  
        }
    }
    
    public boolean Recalculate(ABTArrayCOM tasksArray) throws Throwable
    {
        myDomain_.clearCancel();
        
        // If the array is null, this stays empty, and recalculate still runs with an empty change
        // list.
        SETaskList changedTasks = new SETaskList();
    
        if(tasksArray != null)
        {
            int tasksLen = tasksArray.size();
            
            for(int i=0;i<tasksLen;i++)
            {
                ABTVariantCOM taskValue = (ABTVariantCOM)tasksArray.get(i);
                // Null entries are skipped; each remaining entry is mapped to the engine task with
                // the same local ID.
                if(taskValue != null)
                {
                    ABTObjectCOM taskObj = (ABTObjectCOM) taskValue.toObject();
                    IABTObject task = (IABTObject)taskObj.getObject();
                    
                    changedTasks.add(myDomain_.getTaskHandler().getTaskFromID(task.getID().getLocal()));
                }
            }
        }
        
        SESananiProgress progress = new SESananiProgress();
        try{
            myDomain_.recalculate(progress, changedTasks);
            boolean canceled = progress.isCanceled();
            progress.close();
            return canceled;
        }catch(Throwable a_Throwable){
            progress.close(); 
            throw a_Throwable;  
        }

    }
    
    public boolean DetectCycles(ABTObjectCOM task1obj, ABTObjectCOM task2obj) throws Throwable
    {
        SETask first = myDomain_.getTaskHandler().getTaskFromID(task1obj.getID().getLocal());
        SETask second = myDomain_.getTaskHandler().getTaskFromID(task2obj.getID().getLocal());
        // If either object has no engine task, the result is true, the same as a detected cycle.
        if((first == null) || (second == null))
            return(true);
        
        return myDomain_.getTaskHandler().detectCycles(first, second);
    }
    
    /**
     * Marks only the top-level project and the handler's task list; unlike the resource and
     * subproject variants, it does not recurse into subprojects.
     */
    public void SetTaskListInvalid() {
        ((SESananiProject) myDomain_.getProject()).setTaskListInvalid();
        myDomain_.getTaskHandler().setTaskListValid(false);
    }
    
    public void SetResourcesInvalid() throws Throwable {
        SetResourcesInvalid((SESananiProject) myDomain_.getProject());
    }

    /**
     * Depth-first: every linked subproject is invalidated before its parent, and links with no
     * loaded subproject are skipped. With an empty link list, only this project is marked.
     */
    private void SetResourcesInvalid(SESananiProject project) throws Throwable {
      if (project.getSubProjectLinks().size() > 0) {
        Iterator subProjects = project.getSubProjectLinks().iterator();
        while (subProjects.hasNext()) {
          SESananiSubprojectLink linkObj = (SESananiSubprojectLink) subProjects.next();
          SESananiProject subProject = (SESananiProject) linkObj.getSubProject();
          if (subProject != null)
            SetResourcesInvalid(subProject);
        }
      }
      project.setResourcesInvalid();
    }

    /**
     * This does not end a run by itself; the next Autoschedule, CPM or Recalculate call clears the
     * state first, but DetectCycles does not.
     */
    public void Cancel()
    {
        myDomain_.cancel();
    }
    
    public String toString()
    { return("SESananiScheduling"); }

    public void SetSubprojectListInvalid() throws Throwable {
        
        SetSubprojectListInvalid((SESananiProject) myDomain_.getProject());
    }

    /**
     * Same traversal as SetResourcesInvalid: children first, then the parent, skipping links whose
     * subproject is null.
     */
    private void SetSubprojectListInvalid(SESananiProject project) throws Throwable {
        if (project.getSubProjectLinks().size() > 0) {
            Iterator subProjects = project.getSubProjectLinks().iterator();
            while (subProjects.hasNext()) {
                SESananiSubprojectLink linkObj = (SESananiSubprojectLink) subProjects.next();
                SESananiProject subProject = (SESananiProject) linkObj.getSubProject();
                if (subProject != null)
                    SetSubprojectListInvalid(subProject);
            }
        }
        project.setSubprojectListInvalid();
    }
}
