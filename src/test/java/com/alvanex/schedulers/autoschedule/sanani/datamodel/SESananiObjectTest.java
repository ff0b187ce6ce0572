/*
 * Sets raw values on bare host objects and checks what the wrapper returns or which exception it
 * throws. Unset values read as defaults, while error, empty and wrong-kind values throw. Objects
 * the factory cannot build are refused, returned as null, dropped or kept as null, depending on
 * where they come from.
 */
package com.alvanex.schedulers.autoschedule.sanani.datamodel;

import static org.junit.jupiter.api.Assertions.*;

import com.abtcorp.api.com.ABTObjectCOM;
import com.abtcorp.core.ABTEmpty;
import com.abtcorp.core.ABTError;
import com.abtcorp.core.ABTInteger;
import com.abtcorp.idl.ABTArray;
import com.abtcorp.idl.ABTObject;
import com.abtcorp.idl.ABTObjectSet;
import com.abtcorp.idl.ABTObjectSpace;
import com.abtcorp.idl.IABTPMRuleConstants;
import com.abtcorp.repository.ABTNames;
import com.alvanex.cse.exceptions.SEEmptyObjectException;
import com.alvanex.cse.exceptions.SEErrorObjectException;
import com.alvanex.cse.exceptions.SEIllegalNullObjectException;
import com.alvanex.cse.exceptions.SEOperationOnBadObjectException;
import com.alvanex.cse.exceptions.SEUnknownObjectTypeException;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * SESananiObject's reading rules, and the refusals of SESananiObjectFactory and SESananiTeamResource.
 */
class SESananiObjectTest implements IABTPMRuleConstants, ABTNames
{
    /**
     * A new instance is made for each test, so an attribute set in one test never reaches another.
     */
    ABTObjectSpace space = new ABTObjectSpace();
    ABTObject task = new ABTObject(space, OBJ_TASK);

    @Test
    void aNullAttributeReadsAsFalseZeroOrNull() throws Throwable
    {
        SESananiObject object = new SESananiObject(task);
        assertFalse(object.getAttrBoolean(OFD_ISLOCKED));
        assertEquals(0, object.getAttrInt(OFD_PRIORITY));
        assertEquals(0, object.getAttrShort(OFD_STATUS));
        assertEquals(0, object.getAttrDouble(OFD_DURATION));
        assertNull(object.getAttrDate(OFD_START));
        assertNull(object.getAttrString(OFD_NAME));
        assertNull(object.getAttrObject(OFD_PROJECT));
        assertNull(object.getAttrCurve(OFD_ESTCURVE));
        assertNull(object.getAttrCalendar(OFD_CALENDAR));
        ArrayList list = new ArrayList();
        // An unset collection adds nothing and hands back the very list that was passed in.
        assertSame(list, object.getAttrCollection(OFD_ASSIGNMENTS, list, null));
        assertTrue(list.isEmpty());
    }

    @Test
    void anErrorAnEmptyOrAScalarWhereAnObjectIsWantedThrows() throws Throwable
    {
        task.setValue(OFD_PRIORITY, new ABTError());
        task.setValue(OFD_STATUS, new ABTEmpty());
        // An integer where the project object belongs is reported with the same exception as an
        // error value.
        task.setValue(OFD_PROJECT, new ABTInteger(3));
        SESananiObject object = new SESananiObject(task);
        assertThrows(SEErrorObjectException.class, () -> object.getAttrInt(OFD_PRIORITY));
        assertThrows(SEEmptyObjectException.class, () -> object.getAttrShort(OFD_STATUS));
        assertThrows(SEErrorObjectException.class, () -> object.getAttrObject(OFD_PROJECT));
    }

    @Test
    void aWrapperAroundAnEmptyOrAnErrorObjectRefusesEveryCall() throws Throwable
    {
        for (Object bad : new Object[] { new ABTEmpty(), new ABTError() })
        {
            // The bad value is wrapped as though it were an object, and construction accepts it.
            // isGoodObject then says false, and every call checked here throws.
            SESananiObject object = new SESananiObject(new ABTObjectCOM(bad));
            assertFalse(object.isGoodObject(object));
            assertThrows(SEOperationOnBadObjectException.class, object::getID);
            assertThrows(SEOperationOnBadObjectException.class, () -> object.getAttrString(OFD_NAME));
            assertThrows(SEOperationOnBadObjectException.class, () -> object.setAttribute(OFD_PRIORITY, 1));
        }
    }

    @Test
    void anUnknownTypeOrAChildWithoutItsParentIsRefused() throws Throwable
    {
        // An unknown type is accepted when wrapping; it is refused only once its type is asked
        // for.
        assertThrows(SEUnknownObjectTypeException.class, () -> new SESananiObject(new ABTObject(space, "pm.Unknown")).getObjectType());
        for (String type : new String[] { OBJ_TASK, OBJ_DEPENDENCY, OBJ_ASSIGNMENT, OBJ_RESOURCE, OBJ_TEAM })
        {
            SESananiObject child = new SESananiObject(new ABTObject(space, type));
            // Without a parent each of these child kinds is refused; the type name labels the
            // failing case.
            assertThrows(SEIllegalNullObjectException.class, () -> SESananiObjectFactory.createObject(child), type);
        }
        SESananiProject parent = new SESananiProject(new SESananiObject(new ABTObject(space, OBJ_PROJECT)));
        // Even with a parent a subproject link is not built, and the factory returns null rather
        // than throwing.
        assertNull(SESananiObjectFactory.createObject(new SESananiObject(new ABTObject(space, OBJ_SUBPROJECTLINK)), parent));
    }

    @Test
    void aTeamEntryWithoutAResourceRefusesTheResourcesNameAndId() throws Throwable
    {
        SESananiProject parent = new SESananiProject(new SESananiObject(new ABTObject(space, OBJ_PROJECT)));
        // The team entry is built without a resource, so the calls that read the resource throw.
        SESananiTeamResource team = (SESananiTeamResource) SESananiObjectFactory.createObject(new SESananiObject(new ABTObject(space, OBJ_TEAM)), parent);
        assertThrows(SEOperationOnBadObjectException.class, team::getName);
        assertThrows(SEOperationOnBadObjectException.class, team::getResourceId);
    }

    @Test
    void getAttrCollectionDropsUnbuiltObjectsFromASetAndKeepsThemAsNullFromAnArray() throws Throwable
    {
        ABTObject constraint = new ABTObject(space, OBJ_CONSTRAINT);
        ABTObject deliverable = new ABTObject(space, OBJ_DELIVERABLE);
        ABTObjectSet set = new ABTObjectSet();
        ABTArray array = new ABTArray();
        set.add(constraint);
        set.add(deliverable);
        array.add(constraint);
        array.add(deliverable);
        task.setValue(OFD_CONSTRAINTS, set);
        task.setValue(OFD_ASSIGNMENTS, array);
        SESananiObject object = new SESananiObject(task);
        // The deliverable is not built. A set drops it and leaves one entry, while an array keeps
        // its place as null so that positions still match the source.
        ArrayList fromSet = object.getAttrCollection(OFD_CONSTRAINTS, new ArrayList(), null);
        ArrayList fromArray = object.getAttrCollection(OFD_ASSIGNMENTS, new ArrayList(), null);
        assertEquals(1, fromSet.size());
        assertEquals(constraint.getID().getLocal(), ((SESananiConstraint) fromSet.get(0)).getId());
        assertEquals(2, fromArray.size());
        assertNull(fromArray.get(1));
    }
}
