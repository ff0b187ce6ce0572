// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

/**
 * A day, as the whole number of days since 1858-11-17 (the Modified Julian Date).
 */
public class ABTDate extends ABTValue
{
    private final int julian_;

    public ABTDate(int julian)
    {
        julian_ = julian;
    }

    public int getJulian()
    {
        return julian_;
    }
}
