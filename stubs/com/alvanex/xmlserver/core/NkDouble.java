// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

public class NkDouble extends NkValue
{
    private final double value_;

    public NkDouble(double value)
    {
        value_ = value;
    }

    public double doubleValue()
    {
        return value_;
    }
}
