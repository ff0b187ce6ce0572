// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

public class ABTString extends ABTValue
{
    private final String value_;

    public ABTString(String value)
    {
        value_ = value;
    }

    public String stringValue()
    {
        return value_;
    }
}
