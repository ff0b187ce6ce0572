// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.blob;

/**
 * Reads the host's blob byte format, through the host stand-in's reader.
 */
public class PVInputStream
{
    public static Object fromBytes(byte[] bytes)
    {
        return com.abtcorp.blob.PVInputStream.fromBytes(bytes, NkCalendar::new, rates -> {
            NkCurve curve = new NkCurve();
            curve.rates_.putAll(rates);
            return curve;
        });
    }
}
