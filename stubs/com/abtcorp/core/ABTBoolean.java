// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

public class ABTBoolean extends ABTValue
{
    private final boolean value_;

    public ABTBoolean(boolean value)
    {
        value_ = value;
    }

    public double doubleValue()
    {
        return value_ ? 1 : 0;
    }
}
