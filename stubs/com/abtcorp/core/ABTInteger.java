// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

public class ABTInteger extends ABTValue
{
    private final int value_;

    public ABTInteger(int value)
    {
        value_ = value;
    }

    public double doubleValue()
    {
        return value_;
    }
}
