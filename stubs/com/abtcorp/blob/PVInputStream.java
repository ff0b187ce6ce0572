// Stand-in for the host program's blob values (see README.md); not the host's own code.
package com.abtcorp.blob;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Reads what PVOutputStream writes (the byte format is described there).
 */
public class PVInputStream
{
    public static Object fromBytes(byte[] bytes)
    {
        return fromBytes(bytes, ABTCalendar::new, rates -> {
            ABTCurve curve = new ABTCurve();
            curve.rates_.putAll(rates);
            return curve;
        });
    }

    /** Hands a calendar's work week to calendar, or a curve's rates to curve. */
    public static Object fromBytes(byte[] bytes, IntFunction<Object> calendar, Function<Map<Integer, Double>, Object> curve)
    {
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            in.readInt();
            if (in.readByte() == 2)
                return calendar.apply(in.readInt());
            Map<Integer, Double> rates = new TreeMap<>();
            for (int n = in.readInt(); n > 0; n--)
                rates.put(in.readInt(), in.readDouble());
            return curve.apply(rates);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
