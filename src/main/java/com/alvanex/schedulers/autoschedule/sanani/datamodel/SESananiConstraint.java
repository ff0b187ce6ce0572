/*
 * Backs an engine SEConstraint with a Sanani object, reading type, time and ID straight from its
 * attributes on every call. It has no setters, so the engine cannot change a constraint through
 * it.
 */
package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.objectModel.abt.IABTRuleConstants;
import com.alvanex.cse.datamodel.SEConstraint;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.xmlserver.core.NkTime;

public class SESananiConstraint extends SEConstraint implements IABTRuleConstants
{
    SESananiObjectInterface myObject_ = null;

    public SESananiConstraint(SESananiObjectInterface constraint)
    {
    	super();
    	myObject_ = constraint;
    }
    
    public short getConstraintType() throws Throwable
    {
        // Returns the raw short from OFD_TYPE without any mapping or validation.
        return(myObject_.getAttrShort(OFD_TYPE));
    }
    
    public NkTime getTime() throws Throwable
    {
        return(myObject_.getAttrDate(OFD_TIME));
    }
    
    public long getId() throws Throwable
    {
        return(myObject_.getID());
    }
}
