// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

public class NkShort extends NkValue
{
    private final short value_;

    public NkShort(short value)
    {
        value_ = value;
    }

    public short shortValue()
    {
        return value_;
    }
}
