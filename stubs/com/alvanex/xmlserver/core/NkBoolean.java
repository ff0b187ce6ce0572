// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

public class NkBoolean extends NkValue
{
    private final boolean value_;

    public NkBoolean(boolean value)
    {
        value_ = value;
    }

    public boolean booleanValue()
    {
        return value_;
    }
}
