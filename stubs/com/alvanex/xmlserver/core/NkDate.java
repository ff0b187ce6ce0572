// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

/**
 * A day, as the whole number of days since 1858-11-17 (the Modified Julian Date), as ABTDate.
 */
public class NkDate extends NkValue
{
    private final int julian_;

    public NkDate(int julian)
    {
        julian_ = julian;
    }

    public int getJulian()
    {
        return julian_;
    }
}
