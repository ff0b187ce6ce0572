/*
 * Backs an engine SEDependency with a Sanani object. Predecessor and successor are read as linked
 * objects and reduced to their IDs. The task handler passed to the superclass is what the engine
 * uses to turn those IDs into tasks, and it must therefore be the one holding the same tasks.
 */
package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.idl.IABTPMRuleConstants;
import com.alvanex.cse.SETaskHandler;
import com.alvanex.cse.datamodel.SEDependency;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;

public class SESananiDependency extends SEDependency implements IABTPMRuleConstants
{
    SESananiObjectInterface myObject_ = null;

    public SESananiDependency(SESananiObjectInterface dep, SETaskHandler tHandler) throws Throwable
    {
    	super(tHandler);
    	myObject_ = dep;
    }
    
    public long getPredTaskId() throws Throwable
    {
        // The linked object is dereferenced directly, so both task links must be set before the
        // engine asks for them.
        return(myObject_.getAttrObject(OFD_PREDTASK).getID());
    }
    
    public long getSuccTaskId() throws Throwable
    {
        return(myObject_.getAttrObject(OFD_SUCCTASK).getID());
    }
    
    public double getAmount() throws Throwable
    {
        return(myObject_.getAttrDouble(OFD_AMOUNT));
    }
    
    public short getAmountType() throws Throwable
    {
        return(myObject_.getAttrShort(OFD_AMOUNTTYPE));
    }
    
    public short getLinkType() throws Throwable
    {
        // The link type comes from the generic OFD_TYPE attribute, the same field that constraints
        // use for their type.
        return(myObject_.getAttrShort(OFD_TYPE));
    }
    
    public long getId() throws Throwable
    {
        return(myObject_.getID());
    }
}
