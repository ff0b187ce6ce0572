// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.blob;

/**
 * Writes a curve or a calendar in the host's blob byte format, through the host stand-in's writer.
 */
public class PVOutputStream
{
    public static byte[] toBytes(Object value, int version)
    {
        if (value instanceof NkCurve)
            return com.abtcorp.blob.PVOutputStream.toBytes(version, ((NkCurve) value).rates_, 0);
        return com.abtcorp.blob.PVOutputStream.toBytes(version, null, ((NkCalendar) value).workWeek_);
    }
}
