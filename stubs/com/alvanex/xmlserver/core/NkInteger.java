// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

public class NkInteger extends NkValue
{
    private final int value_;

    public NkInteger(int value)
    {
        value_ = value;
    }

    public int intValue()
    {
        return value_;
    }
}
