// Stand-in for the host program's blob values (see README.md); not the host's own code.
package com.abtcorp.blob;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads what PVOutputStream writes (the byte format is described there).
 */
public class PVInputStream
{
    public static Object fromBytes(byte[] bytes)
    {
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            in.readInt();
            if (in.readByte() == 2)
                return new ABTCalendar(in.readInt());
            ABTCurve curve = new ABTCurve();
            for (int n = in.readInt(); n > 0; n--)
                curve.setRate(in.readInt(), in.readDouble());
            return curve;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
