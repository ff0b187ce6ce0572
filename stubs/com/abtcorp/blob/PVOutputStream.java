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
 * work week (int). The value library's stand-in writes through this too, so both agree.
 */
public class PVOutputStream
{
    public static byte[] toBytes(Object value, int version)
    {
        if (value instanceof ABTCurve)
            return toBytes(version, ((ABTCurve) value).rates_, 0);
        return toBytes(version, null, ((ABTCalendar) value).workWeek_);
    }

    /** A curve's rates or, where rates is null, a calendar's work week. */
    public static byte[] toBytes(int version, Map<Integer, Double> rates, int workWeek)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(version);
            out.writeByte(rates != null ? 1 : 2);
            if (rates == null)
                out.writeInt(workWeek);
            else
            {
                out.writeInt(rates.size());
                for (Map.Entry<Integer, Double> e : rates.entrySet())
                {
                    out.writeInt(e.getKey());
                    out.writeDouble(e.getValue());
                }
            }
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
