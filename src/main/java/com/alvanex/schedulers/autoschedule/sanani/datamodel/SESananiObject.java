package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import com.abtcorp.api.com.IABTObjectCOM;
import com.abtcorp.blob.ABTCalendar;
import com.abtcorp.blob.ABTCurve;
import com.abtcorp.core.ABTBoolean;
import com.abtcorp.core.ABTDouble;
import com.abtcorp.core.ABTEmpty;
import com.abtcorp.core.ABTError;
import com.abtcorp.core.ABTInteger;
import com.abtcorp.core.ABTShort;
import com.abtcorp.core.ABTValue;
import com.abtcorp.core.IABTValue;
import com.abtcorp.idl.IABTArray;
import com.abtcorp.idl.IABTHashTable;
import com.abtcorp.idl.IABTObject;
import com.abtcorp.idl.IABTObjectSet;
import com.abtcorp.idl.IABTPMRuleConstants;
import com.abtcorp.repository.ABTNames;
import com.alvanex.cse.datamodel.SEObject;
import com.alvanex.cse.exceptions.SEEmptyObjectException;
import com.alvanex.cse.exceptions.SEErrorObjectException;
import com.alvanex.cse.exceptions.SEIllegalNullObjectException;
import com.alvanex.cse.exceptions.SEOperationOnBadObjectException;
import com.alvanex.cse.exceptions.SEUnknownObjectTypeException;
import com.alvanex.schedulers.autoschedule.sanani.SESananiConstants;
import com.alvanex.schedulers.autoschedule.sanani.interfaces.SESananiObjectInterface;
import com.alvanex.schedulers.autoschedule.sanani.util.SESananiUtil;
import com.alvanex.xmlserver.blob.NkCalendar;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * SESananiObject
 *
 * This is a core object class. It is used to hold a SananiObject and provides
 * some common methods that are needed throughout the scheduler.
 *
 */
public class SESananiObject implements SESananiObjectInterface, ABTNames, SESananiConstants, IABTPMRuleConstants
{
	/**
	 * Held as Object, but every accessor casts it to IABTObject. The COM constructor stores
	 * whatever comObj_.getObject() returns, so a non-IABTObject value only fails at the first
	 * accessor call.
	 */
	Object					myObject_	= null;

	/**
	 * A single parameter table shared by every getAttributeWithParams call on this instance. It is
	 * created lazily from the wrapped object's object space, and its contents are only valid until
	 * the next call.
	 */
	IABTHashTable			myHashMap_	= null;

	/**
	 * Fixed at construction. Every accessor that reads the wrapped object checks it first and
	 * throws SEOperationOnBadObjectException when it is false.
	 */
	boolean					isGoodObject_;

	/**
	 * SESananiObject
	 *
	 * Constructor which takes a Sanani COM object and uses it as our base class
	 *
	 * @param comObj_
	 */
	public SESananiObject(IABTObjectCOM comObj_) throws Throwable
	{
		isGoodObject_ = false;
		if (comObj_ == null)
		{
			throw new SEIllegalNullObjectException();
		}
		myObject_ = comObj_.getObject();
		// This must follow the assignment of myObject_, because isGoodObject(this) reads it
		// through isEmpty() and isError().
		isGoodObject_ = isGoodObject(this);
	}

	/**
	 * SESananiObject
	 *
	 * Constructor which takes a basic IABTObject as our base class
	 *
	 * @param myObject_
	 */
	public SESananiObject(IABTObject myObject_) throws Throwable
	{
		isGoodObject_ = false;
		if (myObject_ == null)
		{
			throw new SEIllegalNullObjectException();
		}
		this.myObject_ = myObject_;
		// This must follow the assignment of this.myObject_. The parameter shadows the field, so
		// the field has to be qualified with this.
		isGoodObject_ = isGoodObject(this);
	}

	/**
	 * getID
	 *
	 * This method will return the ID of the object inside the database.
	 *
	 */
	public long getID() throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		// Only the local part of the object's ID is returned.
		return ((IABTObject) myObject_).getID().getLocal();
	}

	/**
	 * getSananiObject
	 *
	 * This method will return the orgin object that is used as the base.
	 *
	 */
	public Object getSananiObject()
	{
		return myObject_;
	}

	/**
	 * getAttribute
	 *
	 * Returns one of the objects attribute values.
	 *
	 * @param valueName_
	 */
	public Object getAttribute(String valueName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		return ((IABTObject) myObject_).getValue(valueName_);
	}

	/**
	 * getAttributeWithParams
	 *
	 * Returns one of the objects attribute values.
	 *
	 * @param valueName_
	 */
	public Object getAttributeWithParams(String valueName_, HashMap param_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		// Set up the hash map
		if (myHashMap_ == null)
		{
			myHashMap_ = ((IABTObject) myObject_).getObjectSpace().newABTHashTable();
		}
		else
		{
			// Entries from the previous call are cleared so they cannot leak into this lookup.
			myHashMap_.clear();
		}
		// Keys must be Strings and values IABTValues, or a ClassCastException is thrown. A null
		// param_ throws NullPointerException.
		for (String key_ : (Set<String>) param_.keySet())
		{
			myHashMap_.putItemByString(key_, (IABTValue) param_.get(key_));
		}
		return ((IABTObject) myObject_).getWithParameters(valueName_, myHashMap_);
	}

	/**
	 * getAttrBoolean
	 *
	 * This method is used to get a boolean value from a attribute.
	 *
	 * @param attrName_
	 */
	public boolean getAttrBoolean(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return false;
		}
		checkValue(testValue_);
		return testValue_.booleanValue();
	}

	/**
	 * getAttrInt
	 *
	 * This method is used to get a integer value from a attribute.
	 *
	 * @param attrName_
	 */
	public int getAttrInt(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return 0;
		}
		checkValue(testValue_);
		return testValue_.intValue();
	}

	/**
	 * getAttrShort
	 *
	 * This method is used to get a short value from a attribute.
	 *
	 * @param attrName_
	 */
	public short getAttrShort(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return 0;
		}
		checkValue(testValue_);
		return testValue_.shortValue();
	}

	/**
	 * getAttrDouble
	 *
	 * This method is used to get a double value from a attribute.
	 *
	 * @param attrName_
	 */
	public double getAttrDouble(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return 0;
		}
		checkValue(testValue_);
		return testValue_.doubleValue();
	}

	/**
	 * getAttrDate
	 *
	 * This method is used to get a date value from a attribute.
	 *
	 * @param attrName_
	 */
	public NkTime getAttrDate(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return null;
		}
		checkValue(testValue_);
		// The converted value is cast to NkTime, so a different result type from
		// SESananiUtil.toNkValue throws ClassCastException.
		return (NkTime) SESananiUtil.toNkValue(testValue_, FT_TIME);
	}

	/**
	 * getAttrString
	 *
	 * This method is used to get a string from a attribute.
	 *
	 * @param attrName_
	 */
	public String getAttrString(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return null;
		}
		checkValue(testValue_);
		return ((IABTObject) myObject_).getValue(attrName_).stringValue();
	}

	/**
	 * getAttrCollection
	 *
	 * This method is used to get a collection of objects from a attribute.
	 *
	 * @param attrName_
	 *           Attribute to fetch
	 * @param returnedList
	 *           List to populate, and return.
	 * @param parentObj
	 *           Parent object to pass into object creation
	 */
	public ArrayList getAttrCollection(String attrName_, ArrayList returnedList, Object parentObj) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		SESananiObjectInterface childObject_ = null;
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			// The caller's list is filled in place and returned. On a null attribute it comes back
			// unchanged.
			return returnedList;
		}
		checkValue(testValue_);
		// A value that is neither an IABTObjectSet nor an IABTArray is ignored and the list is
		// returned unchanged.
		if (testValue_ instanceof IABTObjectSet)
		{
			IABTObjectSet objectList_ = (IABTObjectSet) testValue_;
			int listSize_ = objectList_.size();
			for (int i = 0; i < listSize_; i++)
			{
				// A null element throws SEIllegalNullObjectException here. An ABTError or ABTEmpty
				// element builds a bad wrapper, and the factory then throws
				// SEOperationOnBadObjectException from getObjectType.
				childObject_ = new SESananiObject((IABTObject) objectList_.at(i));
				// Build an object around it
				SEObject obj_ = SESananiObjectFactory.createObject(childObject_, parentObj);
				// The factory returns null for types it does not build, such as a deliverable or a
				// subproject link without a subproject. Those are skipped here, whereas the array
				// branch below adds them as null entries.
				if (obj_ != null)
				{
					// Add it to the collection
					returnedList.add(obj_);
				}
			}
		}
		else if (testValue_ instanceof IABTArray)
		{
			IABTArray objectArray_ = (IABTArray) testValue_;
			int arrSize_ = objectArray_.size();
			for (int i = 0; i < arrSize_; i++)
			{
				childObject_ = new SESananiObject((IABTObject) objectArray_.get(i));
				// Build an object around it
				SEObject obj_ = SESananiObjectFactory.createObject(childObject_, parentObj);
				// Add it to the collection
				returnedList.add(obj_);
			}
		}
		return returnedList;
	}

	/**
	 * getAttrCalendar
	 *
	 * This method is used to get a calenar from a attribute.
	 *
	 * @param attrName_
	 */
	public NkCalendar getAttrCalendar(String attrName_) throws Throwable
	{
		NkCalendar tempCal_ = null;
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
			// The value must be an ABTCalendar, or a ClassCastException is thrown.
			tempCal_ = SESananiUtil.toNkCalendar((ABTCalendar) testValue_);
		}
		return tempCal_;
	}

	/**
	 * getAttrCurve
	 *
	 * This method is used to get a curve from a attribute.
	 *
	 * @param attrName_
	 */
	public NkCurve getAttrCurve(String attrName_) throws Throwable
	{
		NkCurve tempCurve_ = null;
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		ABTValue testValue_ = (ABTValue) ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
			// The value must be an ABTCurve, or a ClassCastException is thrown.
			tempCurve_ = SESananiUtil.toNkCurve((ABTCurve) testValue_);
		}
		return tempCurve_;
	}

	/**
	 * getAttrObject
	 *
	 * This method is used to get a object from a attribute.
	 *
	 * @param attrName_
	 *           String attribute
	 */
	public SESananiObjectInterface getAttrObject(String attrName_) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).getValue(attrName_);
		// Null is a good case where OFD = null. Just use NULL value...
		if (ABTError.isNull(testValue_))
		{
			return null;
		}
		checkValue(testValue_);

		// Scalar or collection values are rejected with SEErrorObjectException rather than being
		// wrapped.
		if (!(testValue_ instanceof IABTObject))
		{
			throw new SEErrorObjectException();
		}

		// A new wrapper is built on every call, so two calls for the same attribute return
		// distinct instances.
		return new SESananiObject((IABTObject) testValue_);
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in IABTValue format.
	 */
	public void setAttribute(String attrName, IABTValue newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, newValue);
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in double format.
	 */
	public void setAttribute(String attrName, double newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, new ABTDouble(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in boolean format.
	 */
	public void setAttribute(String attrName, boolean newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, new ABTBoolean(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in Integer format.
	 */
	public void setAttribute(String attrName, int newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, new ABTInteger(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in Short format.
	 */
	public void setAttribute(String attrName, short newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, new ABTShort(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in a object.
	 */
	public void setAttribute(String attrName, SESananiObjectInterface newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		// newValue must be non-null, and its wrapped object must be an IABTValue.
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, (IABTValue) newValue.getSananiObject());
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in NkDate format.
	 */
	public void setAttribute(String attrName, NkTime newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, SESananiUtil.toABTValue(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * setAttribute
	 *
	 * This method is used to set the value of a attribute.
	 *
	 * @param attrName
	 *           The name of the atribute to set.
	 * @param newValue
	 *           The new value of the attribute, in curve format.
	 */
	public void setAttribute(String attrName, NkCurve newValue) throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTValue testValue_ = ((IABTObject) myObject_).setValue(attrName, SESananiUtil.toABTValue(newValue));
		// Null is a good case where OFD = null. Just use NULL value...
		if (!ABTError.isNull(testValue_))
		{
			checkValue(testValue_);
		}
	}

	/**
	 * isError and isEmpty skip the isGoodObject_ check because isGoodObject relies on them while
	 * isGoodObject_ is still false.
	 */
	public boolean isError()
	{
		return myObject_ instanceof ABTError;
	}

	public boolean isError(Object myObj)
	{
		return myObj instanceof ABTError;
	}

	public boolean isEmpty()
	{
		return myObject_ instanceof ABTEmpty;
	}

	/**
	 * checkValue
	 *
	 * Sanani methods commonly return either a valid value or ABTError if an error has occured. ABTError is derived from ABTValue,
	 * so both valid values and errors can be treated the same at first. We need to do a simple check to determine if the result is
	 * a good value or not.
	 *
	 * @param testValue_
	 *           IABTValue to be checked
	 */
	private void checkValue(IABTValue testValue_) throws SEErrorObjectException, SEEmptyObjectException
	{
		// An ABTError is reported before an ABTEmpty.
		if (testValue_ instanceof ABTError)
		{
			throw new SEErrorObjectException();
		}
		if (testValue_ instanceof ABTEmpty)
		{
			throw new SEEmptyObjectException();
		}
	}

	/**
	 * getObjectType
	 *
	 * This method converts from a Sanani object type to our generic object types
	 *
	 */
	public int getObjectType() throws Throwable
	{
		if (!isGoodObject_)
		{
			throw new SEOperationOnBadObjectException();
		}
		IABTObject tempObj_ = (IABTObject) myObject_;
		// Type names are matched case-insensitively. The returned codes must match the case labels
		// in SESananiObjectFactory.createObject. Types that the factory has no case for (deliverables,
		// notes, calendars, charge codes, sites and time periods) get a null object there.
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_ASSIGNMENT))
		{
			return OT_ASSIGNMENT;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_DEPENDENCY))
		{
			return OT_DEPENDENCY;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_TASK))
		{
			return OT_TASK;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_TEAM))
		{
			return OT_TEAM;
		}
		// Handle a note
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_NOTE))
		{
			return OT_NOTE;
		}
		// Handle a resource
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_RESOURCE))
		{
			return OT_RESOURCE;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_PROJECT))
		{
			return OT_PROJECT;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_SUBPROJECTLINK))
		{
			return OT_SUBPROJECT;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_DELIVERABLE))
		{
			return OT_DELIVERABLE;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_CONSTRAINT))
		{
			return OT_CONSTRAINT;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_CALENDAR))
		{
			return OT_CALENDAR;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_CHARGECODE))
		{
			return OT_CHARGECODE;
		}
		// Handle a site
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_SITE))
		{
			return OT_SITE;
		}
		if (tempObj_.getObjectType().equalsIgnoreCase(OBJ_TIMEPERIOD))
		{
			return OT_TIMEPERIOD;
		}
		// Any type not listed here throws, so the factory never sees an unknown code.
		throw new SEUnknownObjectTypeException();
	}

	/**
	 * A null, ABTEmpty or ABTError object counts as bad. The argument need not be this instance.
	 */
	public boolean isGoodObject(SESananiObjectInterface obj_) throws Throwable
	{
		if (obj_ != null && !obj_.isEmpty() && !obj_.isError())
		{
			return true;
		}
		return false;
	}
}
