// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

/**
 * A COM variant: a host value, an ABTObjectCOM, or nothing (empty).
 */
public class ABTVariantCOM
{
    private final Object value_;

    public ABTVariantCOM(Object value)
    {
        value_ = value;
    }

    /** The variant's contents, null for an empty variant. */
    public Object getObject()
    {
        return value_;
    }

    public Object toObject()
    {
        return value_;
    }
}
