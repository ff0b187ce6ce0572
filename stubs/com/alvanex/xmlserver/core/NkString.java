// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

public class NkString extends NkValue
{
    private final String value_;

    public NkString(String value)
    {
        value_ = value;
    }

    public String stringValue()
    {
        return value_;
    }
}
