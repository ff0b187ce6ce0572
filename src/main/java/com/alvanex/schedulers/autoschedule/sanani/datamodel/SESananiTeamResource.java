package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.idl.IABTPMRuleConstants;
import com.alvanex.cse.SETaskHandler;
import com.alvanex.cse.datamodel.SEProject;
import com.alvanex.cse.datamodel.SETeamResource;
import com.alvanex.cse.exceptions.SEOperationOnBadObjectException;
import com.alvanex.schedulers.autoschedule.sanani.SESananiConstants;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.xmlserver.blob.NkCalendar;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

/**
 * <code>SESananiTeamResource</code> extends and implements classes and interfaces
 * which make it an SE structure class which wraps an ABT RESOURCE object and
 * retrieves all RESOURCE attributes.
 *
 * @see com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface
 */
public class SESananiTeamResource extends SETeamResource implements IABTPMRuleConstants, SESananiConstants {
	/**
	 * May wrap a resource itself or an object that refers to one through OFD_RESOURCE.
	 * getSananiResource() tells them apart.
	 */
	SESananiObjectInterface myObject_ = null;

  public SESananiTeamResource(SESananiObjectInterface sananiObject, SEProject project) {
    super(project);
    myObject_ = sananiObject;
	}

  public SESananiTeamResource(SESananiObjectInterface sananiObject, SETaskHandler th) {
    super(th);
    myObject_ = sananiObject;
	}

	/**
	 * Name, resource ID, availability curve and resource type come from the resolved resource.
	 * Availability dates, allocation curve and calendar come from the wrapped object.
	 */
	public String getName() throws Throwable {
		return getSananiResource().getAttrString(OFD_NAME);
	}

	public long getResourceId() throws Throwable {
		return getSananiResource().getID();
	}

	public NkTime getAvailStart() throws Throwable {
		return myObject_.getAttrDate(OFD_AVAILSTART);
	}

	public NkTime getAvailFinish() throws Throwable {
		return myObject_.getAttrDate(OFD_AVAILFINISH);
	}

	public NkCurve getAvailCurve() throws Throwable {
		NkCurve avail = getSananiResource().getAttrCurve(OFD_AVAILCURVE);

		//if availability comes back null, then it may have an availability of 0 hours per day
		//we have to construct a 0 avaiable curve in this case.
		if (avail == null) {
			// This method never returns null.
			avail = new NkCurve(1, 0.0);
		}
		return avail;
	}
	/**
	 * Allocation curve is UNDEFINED here.  We need to make sure that that this
	 * structure class is not used to access the allocation curve.  Especially
	 * by code that we can't modify.  If a curve is grabbed erroneously from 
	 * this structure, unpredictable results may occur.
	 * Either create a new method to grab the new alloc curve (Unsupported) OR
	 * throw an exception if user attempts to get the curve.  The later would be a good
	 * way to prevent 3pp code from this.
	 */
	public NkCurve getAllocCurve() throws Throwable {
    return myObject_.getAttrCurve(OFD_ALLOCCURVE);
	}

	public NkCalendar getCalendar() throws Throwable {
		return myObject_.getAttrCalendar(OFD_CALENDAR);
	}

	public short getResourceType() throws Throwable {
		return getSananiResource().getAttrShort(OFD_RESOURCE_TYPE);
	}
  
  @Override
  public long getId() throws Throwable {
    // Returns the wrapped object's ID. It can differ from getResourceId() when the wrapped object
    // is not itself a resource.
    return myObject_.getID();
  }

  Object getSananiObject() {
  	return myObject_.getSananiObject();
  }

  public SESananiObjectInterface getSananiResource() throws Throwable {
    SESananiObjectInterface resource = null;
    
    // The wrapped object is a resource itself
    if (myObject_.getObjectType() == OT_RESOURCE) {
      resource = myObject_;
    }
    else {
      // Callers of this method read from the result without testing isGoodObject(), so an
      // object without a resource is refused here.
      resource = myObject_.getAttrObject(OFD_RESOURCE);
      if (!myObject_.isGoodObject(resource)) {
        throw new SEOperationOnBadObjectException();
      }
    }
    
    return resource;
  }
}
