// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

import java.util.Date;

/**
 * An instant, as days with fraction since 1858-11-17 00:00 UTC (the Modified Julian Date), so
 * that midnight UTC is a whole number.
 */
public class ABTTime extends ABTValue
{
    /** The Modified Julian Date of 1970-01-01. */
    private static final double EPOCH = 40587;
    private final double julian_;

    public ABTTime(double julian)
    {
        julian_ = julian;
    }

    public double getJulian()
    {
        return julian_;
    }

    public Date toDate()
    {
        return new Date(Math.round((julian_ - EPOCH) * 86400000));
    }
}
