// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.blob;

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
                return new NkCalendar(in.readInt());
            NkCurve curve = new NkCurve();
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
