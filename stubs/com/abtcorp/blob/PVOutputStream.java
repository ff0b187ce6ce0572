// Stand-in for the host program's blob values (see README.md); not the host's own code.
package com.abtcorp.blob;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Writes a curve or a calendar as bytes: the version int, a kind byte (1 curve, 2 calendar), then
 * for a curve the count of rates and each day (int) with its rate (double), for a calendar the
 * work week (int).
 */
public class PVOutputStream
{
    public static byte[] toBytes(Object value, int version)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(version);
            if (value instanceof ABTCurve)
            {
                ABTCurve curve = (ABTCurve) value;
                out.writeByte(1);
                out.writeInt(curve.rates_.size());
                for (Map.Entry<Integer, Double> e : curve.rates_.entrySet())
                {
                    out.writeInt(e.getKey());
                    out.writeDouble(e.getValue());
                }
            }
            else
            {
                out.writeByte(2);
                out.writeInt(((ABTCalendar) value).workWeek_);
            }
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
