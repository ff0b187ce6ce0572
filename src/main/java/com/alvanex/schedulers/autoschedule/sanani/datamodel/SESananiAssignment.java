/*
 * Backs an engine SEAssignment with a Sanani object. Each getter reads one attribute from the
 * wrapped object on every call, with no caching, so values reflect the object's current state. The
 * task and team resource are held by the superclass. The resource ID comes from that team resource
 * rather than from the object, and only the estimate curve is written back.
 */
package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.idl.IABTPMRuleConstants;
import com.alvanex.cse.datamodel.SEAssignment;
import com.alvanex.cse.datamodel.SETask;
import com.alvanex.cse.datamodel.SETeamResource;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

public class SESananiAssignment extends SEAssignment implements IABTPMRuleConstants
{
    /**
     * The object whose attributes every getter and setEstCurve use; it is set once in the
     * constructor.
     */
    SESananiObjectInterface myObject_ = null;

    public SESananiAssignment(SESananiObjectInterface assignment, SETask task, SETeamResource resource)
    {
    	super(task, resource);
    	myObject_ = assignment;
    }
    
    public short getEstPattern() throws Throwable
    {
        return(myObject_.getAttrShort(OFD_ESTPATTERN));
    }
    
    public double getBaseSum() throws Throwable
    {
        return(myObject_.getAttrDouble(OFD_BASESUM));
    }
    
    public NkTime getActThru() throws Throwable
    {
        return(myObject_.getAttrDate(OFD_ACTTHRU));
    }
    
    public short getBasePattern() throws Throwable
    {
        return(myObject_.getAttrShort(OFD_BASEPATTERN));
    }
    
    public NkCurve getBaseCurve() throws Throwable
    {
        return(myObject_.getAttrCurve(OFD_BASECURVE));
    }
    
    public NkCurve getActCurve() throws Throwable
    {
        return(myObject_.getAttrCurve(OFD_ACTCURVE));
    }
    
    public NkCurve getEstCurve() throws Throwable
    {
        return(myObject_.getAttrCurve(OFD_ESTCURVE));
    }
    
    public double getBaseMax() throws Throwable
    {
        return(myObject_.getAttrDouble(OFD_BASEMAX));
    }
    
    public double getEstMax() throws Throwable
    {
        return(myObject_.getAttrDouble(OFD_ESTMAX));
    }
    
    /**
     * Reads the ID from the team resource given to the constructor, not from an attribute of the
     * wrapped object.
     */
    public long getResourceId() throws Throwable
    {
        return(getSETeamResource().getId());
    }
    
    /**
     * The only write path: the engine's estimate curve is stored straight into the object's
     * OFD_ESTCURVE attribute.
     */
    public void setEstCurve(NkCurve curve) throws Throwable
    {
        myObject_.setAttribute(OFD_ESTCURVE, curve);
    }
    
    /**
     * The assignment's own ID, which is separate from getResourceId.
     */
    public long getId() throws Throwable
    {
        return(myObject_.getID());
    }
}
