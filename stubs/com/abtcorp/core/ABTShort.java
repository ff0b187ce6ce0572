// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

public class ABTShort extends ABTValue
{
    private final short value_;

    public ABTShort(short value)
    {
        value_ = value;
    }

    public double doubleValue()
    {
        return value_;
    }
}
