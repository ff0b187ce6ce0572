/*
 * Converts scalar, curve and calendar values both ways between the Nk kinds and the host's ABT
 * kinds, and checks the tables that map object types. Scalars are compared by kind and value, and
 * blobs by their serialised bytes. Unknown codes, kinds and object types must throw
 * UnexpectedTypeException.
 */
package com.alvanex.schedulers.autoschedule.sanani.util;

import static org.junit.jupiter.api.Assertions.*;

import com.abtcorp.blob.ABTCurve;
import com.abtcorp.core.ABTInteger;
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

import org.junit.jupiter.api.Test;

class SESananiUtilTest implements SESananiConstants, ABTNames
{
    /** The value with its kind, so that a value that comes back as another kind differs. */
    private static String described(NkValue value)
    {
        // Patterns are tried in order. Anything unmatched is cast to NkTime, so an unlisted kind
        // fails with a ClassCastException.
        if (value instanceof NkString s)
            return "string " + s.stringValue();
        if (value instanceof NkDate d)
            return "date " + d.getJulian();
        if (value instanceof NkBoolean b)
            return "boolean " + b.booleanValue();
        if (value instanceof NkInteger i)
            return "int " + i.intValue();
        if (value instanceof NkShort s)
            return "short " + s.shortValue();
        if (value instanceof NkDouble d)
            return "double " + d.doubleValue();
        return "time " + ((NkTime) value).getJulian();
    }

    private static byte[] bytes(Object value)
    {
        // Both sides are written with the same version, so the bytes differ only when the contents
        // do.
        return PVOutputStream.toBytes(value, 100663296);
    }

    @Test
    void eachFieldTypeCodeConvertsBothWays() throws Throwable
    {
        NkValue[] values = { new NkString("x"), new NkDate(61000), new NkBoolean(true), new NkInteger(7),
            new NkShort((short) 5), new NkDouble(2.5), new NkTime(61000.25) };
        int[] codes = { FT_STRING, FT_DATE, FT_BOOLEAN, FT_INT, FT_SHORT, FT_DOUBLE, FT_TIME };
        for (int i = 0; i < values.length; i++)
        {
            String expected = described(values[i]);
            // Each value is tried twice: once with its field type code given in both directions,
            // and once with the converter inferring the kind from the value.
            assertEquals(expected, described(SESananiUtil.toNkValue(SESananiUtil.toABTValue(values[i], codes[i]), codes[i])));
            assertEquals(expected, described(SESananiUtil.toNkValue(SESananiUtil.toABTValue(values[i]))));
        }
    }

    @Test
    void aCurveAndACalendarCrossTheBlobBytesWhole() throws Throwable
    {
        NkCurve curve = new NkCurve(61000, 8);
        // The rate of 8 holds for three days before dropping to 0, so the total is 8 × 3 = 24.
        curve.setRate(61003, 0);
        NkCalendar calendar = new NkCalendar(0x1F);
        assertEquals(24, ((ABTCurve) SESananiUtil.toABTValue(curve)).getTotal());
        // Equal bytes mean the rates and the work week came through unchanged.
        assertArrayEquals(bytes(curve), bytes(SESananiUtil.toNkValue(SESananiUtil.toABTValue(curve, FT_CURVE), FT_CURVE)));
        assertArrayEquals(bytes(calendar), bytes(SESananiUtil.toNkValue(SESananiUtil.toABTValue(calendar))));
    }

    @Test
    void anUnknownCodeOrAnUnmappedObjectTypeThrows() throws Throwable
    {
        // A null value returns null before its code is checked; the same unmapped code throws only
        // once a value is given.
        assertNull(SESananiUtil.toABTValue(null, 6));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.toABTValue(new NkInteger(1), 6));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.toNkValue(new ABTInteger(1), FT_OBJECT_TYPE));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.toABTValue(new NkValue() {}));
        // The subproject type maps to the host's subproject link and table. A time period has no
        // object type, a baseline has no table, and the invalid type has no info struct.
        assertEquals(OBJ_SUBPROJECTLINK, SESananiUtil.getObjectType(OT_SUBPROJECT));
        assertEquals(TBL_SUBPROJECT, SESananiUtil.getTableName(OT_SUBPROJECT));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.getObjectType(OT_TIMEPERIOD));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.getTableName(OT_BASELINE));
        assertThrows(UnexpectedTypeException.class, () -> SESananiUtil.getInfoStruct(OT_INVALID));
    }
}
