// Stand-in for the host program's blob values (see README.md); not the host's own code.
package com.abtcorp.blob;

import com.abtcorp.core.ABTValue;

import java.util.Map;
import java.util.TreeMap;

/**
 * A work rate over days: from each day in rates_ (a Modified Julian day number) the rate per day
 * holds until the next one.
 */
public class ABTCurve extends ABTValue
{
    final TreeMap<Integer, Double> rates_ = new TreeMap<>();

    public void setRate(int day, double rate)
    {
        rates_.put(day, rate);
    }

    /** The rate on the day. */
    public double getRate(int day)
    {
        Map.Entry<Integer, Double> e = rates_.floorEntry(day);
        return e == null ? 0 : e.getValue();
    }

    /** The work under the curve; infinite when its last rate is not 0. */
    public double getTotal()
    {
        return total(rates_);
    }

    /** The work under a curve of these rates; the value library's stand-in counts through this. */
    public static double total(TreeMap<Integer, Double> rates)
    {
        double total = 0;
        Map.Entry<Integer, Double> last = null;
        for (Map.Entry<Integer, Double> e : rates.entrySet())
        {
            if (last != null)
                total += last.getValue() * (e.getKey() - last.getKey());
            last = e;
        }
        return last == null || last.getValue() == 0 ? total : Double.POSITIVE_INFINITY;
    }
}
