// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

import java.util.Date;

/**
 * An instant, as days with fraction since 1858-11-17 00:00 UTC (the Modified Julian Date), as
 * ABTTime; midnight UTC is a whole number.
 */
public class NkTime extends NkValue
{
    /** The Modified Julian Date of 1970-01-01. */
    private static final double EPOCH = 40587;
    private final double julian_;

    public NkTime(double julian)
    {
        julian_ = julian;
    }

    public NkTime(Date date)
    {
        julian_ = EPOCH + date.getTime() / 86400000.0;
    }

    public double getJulian()
    {
        return julian_;
    }
}
