/*
 * Maps integer object-type codes to an object type name and a table name, and converts single
 * values between the ABT value classes and the Nk value classes in both directions. A static table
 * is filled once when the class loads. The three lookup methods read that table and throw
 * UnexpectedTypeException for any code not in it. Scalar conversions unwrap the source value and
 * build the matching target. Calendars and curves instead make a byte round trip: one family's
 * PVOutputStream writes them and the other family's PVInputStream reads them back. Each
 * single-argument converter picks a data type from the value's runtime class and delegates to its
 * two-argument form.
 */
package com.alvanex.schedulers.autoschedule.sanani.util;

import com.abtcorp.blob.ABTCalendar;
import com.abtcorp.blob.ABTCurve;
import com.abtcorp.blob.PVInputStream;
import com.abtcorp.core.ABTBoolean;
import com.abtcorp.core.ABTDate;
import com.abtcorp.core.ABTDouble;
import com.abtcorp.core.ABTInteger;
import com.abtcorp.core.ABTShort;
import com.abtcorp.core.ABTString;
import com.abtcorp.core.ABTTime;
import com.abtcorp.core.ABTValue;
import com.abtcorp.idl.IABTPMRuleConstants;
import com.abtcorp.repository.ABTNames;
import com.alvanex.schedulers.autoschedule.sanani.SESananiConstants;
import com.alvanex.schedulers.autoschedule.sanani.UnexpectedTypeException;
import com.alvanex.xmlserver.blob.NkCalendar;
import com.alvanex.xmlserver.blob.NkCurve;
import com.alvanex.xmlserver.blob.PVOutputStream;
import com.alvanex.xmlserver.core.NkBoolean;
import com.alvanex.xmlserver.core.NkDate;
import com.alvanex.xmlserver.core.NkDouble;
import com.alvanex.xmlserver.core.NkInteger;
import com.alvanex.xmlserver.core.NkShort;
import com.alvanex.xmlserver.core.NkString;
import com.alvanex.xmlserver.core.NkTime;
import com.alvanex.xmlserver.core.NkValue;

import java.util.Hashtable;
import java.util.Map;

/**
 * The implemented interfaces supply the OT_, OBJ_, TBL_ and FT_ constants used below without
 * qualification.
 */
public class SESananiUtil implements SESananiConstants, IABTPMRuleConstants, ABTNames
{
  /**
   * Keyed by Integer object-type code and filled only in the static block, so every lookup reads
   * the same fourteen entries.
   */
  private static Map OTTypeMap_ = null;
  /**
   * Used only for the OT_DELIVERABLE_LINK entry. It is declared here, while the other OBJ_ names
   * come from the interfaces.
   */
  private static String OBJ_TASKDELIVLINK = "pm.TaskDelivLink";
  
  /**
   * Pairs an object type name with its table name. It has no setters, and its constructor is
   * private, so only the outer class creates instances.
   */
  public static class SIInfoStruct
  {
    private String type_ = null;
    private String table_ = null;
    
    private SIInfoStruct(String type, String table)
    {
      type_ = type;
      table_ = table;
    }
    
    public String getType()
    {
      return(type_);
    }
    
    public String getTable()
    {
      return(table_);
    }
  }
  
  /**
   * Runs once when the class is initialized, before any lookup can run. If two OT_ codes shared a
   * value, the later put would replace the earlier entry.
   */
  static
  {
    OTTypeMap_ = new Hashtable(20);
    
    OTTypeMap_.put(new Integer(OT_SITE), new SIInfoStruct(OBJ_SITE, TBL_SITE));
    OTTypeMap_.put(new Integer(OT_TEAM), new SIInfoStruct(OBJ_TEAM, TBL_TEAM));
    OTTypeMap_.put(new Integer(OT_RESOURCE), new SIInfoStruct(OBJ_RESOURCE, TBL_RESOURCE));
    OTTypeMap_.put(new Integer(OT_CALENDAR), new SIInfoStruct(OBJ_CALENDAR, TBL_CALENDAR));
    OTTypeMap_.put(new Integer(OT_PROJECT), new SIInfoStruct(OBJ_PROJECT, TBL_PROJECT));
    OTTypeMap_.put(new Integer(OT_TASK), new SIInfoStruct(OBJ_TASK, TBL_TASK));
    OTTypeMap_.put(new Integer(OT_NOTE), new SIInfoStruct(OBJ_NOTE, TBL_NOTE));
    OTTypeMap_.put(new Integer(OT_ASSIGNMENT), new SIInfoStruct(OBJ_ASSIGNMENT, TBL_ASSIGNMENT));
    OTTypeMap_.put(new Integer(OT_DEPENDENCY), new SIInfoStruct(OBJ_DEPENDENCY, TBL_DEPENDENCY));
    OTTypeMap_.put(new Integer(OT_CONSTRAINT), new SIInfoStruct(OBJ_CONSTRAINT, TBL_CONSTRAINT));
    OTTypeMap_.put(new Integer(OT_DELIVERABLE), new SIInfoStruct(OBJ_DELIVERABLE, TBL_DELIVERABLE));
    OTTypeMap_.put(new Integer(OT_CHARGECODE), new SIInfoStruct(OBJ_CHARGECODE, TBL_CHARGECODE));
    // The subproject code maps to OBJ_SUBPROJECTLINK, so its object type name is the link name
    // paired with TBL_SUBPROJECT.
    OTTypeMap_.put(new Integer(OT_SUBPROJECT), new SIInfoStruct(OBJ_SUBPROJECTLINK, TBL_SUBPROJECT));
    OTTypeMap_.put(new Integer(OT_DELIVERABLE_LINK), new SIInfoStruct(OBJ_TASKDELIVLINK, TBL_TASKDELIVLINK));
  }
  
  /**
   * Checks containsKey before get, so an unknown code throws instead of returning null. For
   * example, OT_TASK yields OBJ_TASK.
   */
  public static String getObjectType(int type) throws UnexpectedTypeException
  {
    Integer key = new Integer(type);
    
    if (OTTypeMap_.containsKey(key) == false)
      throw new UnexpectedTypeException();
    else
      return((((SIInfoStruct) OTTypeMap_.get(key)).getType()));
  }
  
  public static String getTableName(int type) throws UnexpectedTypeException
  {
    Integer key = new Integer(type);
    
    if (OTTypeMap_.containsKey(key) == false)
      throw new UnexpectedTypeException();
    else
      return((((SIInfoStruct) OTTypeMap_.get(key)).getTable()));
  }
  
  
  /**
   * Returns the struct held in the table itself, not a copy. Because the struct has no setters,
   * callers cannot change the table through it.
   */
  public static SIInfoStruct getInfoStruct(int type) throws UnexpectedTypeException
  {
    Integer key = new Integer(type);
    
    if (OTTypeMap_.containsKey(key) == false)
      throw new UnexpectedTypeException();
    else
      return((SIInfoStruct) OTTypeMap_.get(key));
  }
  
  /**
   * Writes the Nk curve with the alvanex PVOutputStream and reads the bytes back with the abtcorp
   * PVInputStream. The cast assumes those bytes decode to an ABTCurve. There is no null check
   * here; toABTValue filters null before it calls this.
   */
  public static ABTCurve toABTCurve(NkCurve curve)
  {
    return((ABTCurve) PVInputStream.fromBytes(PVOutputStream.toBytes(curve, 100663296)));
  }
  
  public static ABTCalendar toABTCalendar(NkCalendar calendar)
  {
    return((ABTCalendar) PVInputStream.fromBytes(PVOutputStream.toBytes(calendar, 100663296)));
  }
  
  /**
   * A null value returns null before dataType is examined, even when the type is unknown. dataType
   * alone selects the cast, so a mismatch throws ClassCastException rather than
   * UnexpectedTypeException. For example, an NkInteger with FT_INT becomes an ABTInteger holding
   * the same int, but the same value with FT_STRING fails the NkString cast.
   */
  public static ABTValue toABTValue(NkValue value, int dataType) throws UnexpectedTypeException
  {
    if (value == null)
      return(null);
    
    switch (dataType)
    {
      
      case FT_BOOLEAN :
        return(new ABTBoolean(((NkBoolean) value).booleanValue()));

      case FT_CALENDAR :
        return(toABTCalendar((NkCalendar) value));

      case FT_CURVE :
        return(toABTCurve((NkCurve) value));

      // Dates and times travel as their Julian value, which is passed across unchanged.
      case FT_DATE :
        return(new ABTDate(((NkDate) value).getJulian()));

      case FT_DOUBLE :
        return(new ABTDouble(((NkDouble) value).doubleValue()));

      case FT_INT :
        return(new ABTInteger(((NkInteger) value).intValue()));

      case FT_SHORT :
        return(new ABTShort(((NkShort) value).shortValue()));

      case FT_STRING :
        return(new ABTString(((NkString) value).stringValue()));

      case FT_TIME :
        return(new ABTTime(((NkTime) value).getJulian()));

      // Reached for any dataType outside the nine FT_ constants handled above.
      default :
        throw (new UnexpectedTypeException());
    }
  }
  
  
  /**
   * Each instanceof test passes the FT_ constant that matches the class it just checked, so the
   * casts in the two-argument form cannot fail from this path.
   */
  public static ABTValue toABTValue(NkValue value) throws UnexpectedTypeException
  {
    if (value == null)
      return(null);
    
    if (value instanceof NkInteger)
      return(toABTValue(value, FT_INT));
    else
      if (value instanceof NkString)
        return(toABTValue(value, FT_STRING));
      else
        if (value instanceof NkTime)
          return(toABTValue(value, FT_TIME));
        else
          if (value instanceof NkBoolean)
            return(toABTValue(value, FT_BOOLEAN));
          else
            if (value instanceof NkShort)
              return(toABTValue(value, FT_SHORT));
            else
              if (value instanceof NkCurve)
                return(toABTValue(value, FT_CURVE));
              else
                if (value instanceof NkCalendar)
                  return(toABTValue(value, FT_CALENDAR));
                else
                  if (value instanceof NkDouble)
                    return(toABTValue(value, FT_DOUBLE));
                  else
                    if (value instanceof NkDate)
                      return(toABTValue(value, FT_DATE));
    
    // Reached when the value is none of the nine handled Nk classes.
    throw (new UnexpectedTypeException());
  }
  
  
  /**
   * Mirrors toABTCurve. The names are fully qualified because the imports already bind
   * PVInputStream to abtcorp and PVOutputStream to alvanex.
   */
  public static NkCurve toNkCurve(ABTCurve curve)
  {
    return((NkCurve) com.alvanex.xmlserver.blob.PVInputStream.fromBytes(com.abtcorp.blob.PVOutputStream.toBytes(curve, 100663296)));
  }
  
  public static NkCalendar toNkCalendar(ABTCalendar calendar)
  {
    return((NkCalendar) com.alvanex.xmlserver.blob.PVInputStream.fromBytes(com.abtcorp.blob.PVOutputStream.toBytes(calendar, 100663296)));
  }
  
  
  /**
   * Mirrors the Nk-to-ABT form: null returns null first, dataType selects the cast, and an
   * unlisted dataType throws.
   */
  public static NkValue toNkValue(ABTValue value, int dataType) throws UnexpectedTypeException
  {
    if (value == null)
      return(null);
    
    switch (dataType)
    {
      case FT_BOOLEAN :
        return(new NkBoolean(((ABTBoolean) value).booleanValue()));

      case FT_CALENDAR :
        return(toNkCalendar((ABTCalendar) value));

      case FT_CURVE :
        return(toNkCurve((ABTCurve) value));

      case FT_DATE :
        return(new NkDate(((ABTDate) value).getJulian()));

      case FT_DOUBLE :
        return(new NkDouble(((ABTDouble) value).doubleValue()));

      case FT_INT :
        return(new NkInteger(((ABTInteger) value).intValue()));

      case FT_SHORT :
        return(new NkShort(((ABTShort) value).shortValue()));

      case FT_STRING :
        return(new NkString(((ABTString) value).stringValue()));

      case FT_TIME :
        return(new NkTime(((ABTTime) value).getJulian()));

      default :
        throw (new UnexpectedTypeException());
    }
  }
  
  
  /**
   * Same dispatch as the Nk version, this time over the nine ABT classes.
   */
  public static NkValue toNkValue(ABTValue value) throws UnexpectedTypeException
  {
    if (value == null)
      return(null);
    
    if (value instanceof ABTInteger)
      return(toNkValue(value, FT_INT));
    else
      if (value instanceof ABTString)
        return(toNkValue(value, FT_STRING));
      else
        if (value instanceof ABTTime)
          return(toNkValue(value, FT_TIME));
        else
          if (value instanceof ABTBoolean)
            return(toNkValue(value, FT_BOOLEAN));
          else
            if (value instanceof ABTShort)
              return(toNkValue(value, FT_SHORT));
            else
              if (value instanceof ABTCurve)
                return(toNkValue(value, FT_CURVE));
              else
                if (value instanceof ABTCalendar)
                  return(toNkValue(value, FT_CALENDAR));
                else
                  if (value instanceof ABTDouble)
                    return(toNkValue(value, FT_DOUBLE));
                  else
                    if (value instanceof ABTDate)
                      return(toNkValue(value, FT_DATE));
    // Reached when the value is none of the nine handled ABT classes.
    throw (new UnexpectedTypeException());
  }
  
  
  
  /**
   * Returns the same constant name on every call; nothing here reads a session or the environment.
   */
  public static String getUsername()
  {
    return("admin");
  }
}
