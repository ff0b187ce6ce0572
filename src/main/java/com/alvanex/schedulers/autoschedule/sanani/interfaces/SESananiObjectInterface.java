package com.alvanex.schedulers.autoschedule.sanani.interfaces;

import com.abtcorp.core.IABTValue;
import com.alvanex.xmlserver.blob.NkCalendar;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.core.NkTime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <code>SESananiObjectInterface</code> declares methods for an object
 * for getting and setting attributes.
 */
public interface SESananiObjectInterface {

	/**
	 * The source of getId() in the datamodel wrappers.
	 */
	public long getID() throws Throwable;
	
	/**
   * Return the ABT object being wrapped.  This is needed as a means
   * to talk to ABT SOAP methods directly since many of the methods
   * below do not use the ABT object in the parameter list.  This
   * is needed to register ABT objects.
   */
  public Object getSananiObject();

  //get attributes
  public Object getAttribute(String ofd) throws Throwable;
	public boolean getAttrBoolean(String ofd) throws Throwable;
	public int	getAttrInt(String ofd) throws Throwable;
	public short getAttrShort(String ofd) throws Throwable;
	public double getAttrDouble(String ofd) throws Throwable;
	public String getAttrString(String ofd) throws Throwable;
  public Object getAttributeWithParams(String ofd, HashMap params) throws Throwable;
	public NkTime getAttrDate(String ofd) throws Throwable;
	/**
	 * Callers pass a new list of the subtype they expect and cast the result back to that subtype.
	 * owner is the task or project the items belong to.
	 */
	public ArrayList getAttrCollection(String ofd, ArrayList emptyCollection, Object owner) throws Throwable;
	public NkCalendar getAttrCalendar(String ofd) throws Throwable;
	public NkCurve getAttrCurve(String ofd) throws Throwable;
	/**
	 * Callers in the datamodel pass the result to isGoodObject() before building wrappers from it.
	 */
	public SESananiObjectInterface getAttrObject(String ofd) throws Throwable;

  //set attributes
  public void setAttribute(String ofd, IABTValue value) throws Throwable;
  public void setAttribute(String ofd, double value) throws Throwable;
  public void setAttribute(String ofd, boolean value) throws Throwable;
  public void setAttribute(String ofd, int value) throws Throwable;
  public void setAttribute(String ofd, short value) throws Throwable;
  public void setAttribute(String ofd, SESananiObjectInterface value) throws Throwable; //null value invalid
  public void setAttribute(String ofd, NkTime value) throws Throwable; //null value invalid
  public void setAttribute(String ofd, NkCurve value) throws Throwable; //null value invalid

  //other useful methods
  public boolean isError();
  public boolean isEmpty();
  /**
   * SESananiTeamResource compares this value to decide whether the wrapped object is the resource
   * itself.
   */
  public int getObjectType() throws Throwable;
  /**
   * Tests the object given as the argument, not the receiver. Callers invoke it on whatever
   * wrapper they hold.
   */
  public boolean isGoodObject(SESananiObjectInterface obj ) throws Throwable;
}
