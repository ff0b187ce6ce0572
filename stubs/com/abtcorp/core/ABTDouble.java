// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

public class ABTDouble extends ABTValue
{
    private final double value_;

    public ABTDouble(double value)
    {
        value_ = value;
    }

    public double doubleValue()
    {
        return value_;
    }
}
