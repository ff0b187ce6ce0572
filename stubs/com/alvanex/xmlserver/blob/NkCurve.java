// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.blob;

import com.alvanex.xmlserver.core.NkValue;

import java.util.TreeMap;

/**
 * A work rate over days: from each day in rates_ (a Modified Julian day number) the rate per day
 * holds until the next one.
 */
public class NkCurve extends NkValue
{
    final TreeMap<Integer, Double> rates_ = new TreeMap<>();

    /** A constant rate from the given day on. */
    public NkCurve(int day, double rate)
    {
        setRate(day, rate);
    }

    NkCurve()
    {
    }

    public void setRate(int day, double rate)
    {
        rates_.put(day, rate);
    }

    /** The work under the curve; infinite when its last rate is not 0. */
    public double getTotal()
    {
        return com.abtcorp.blob.ABTCurve.total(rates_);
    }
}
