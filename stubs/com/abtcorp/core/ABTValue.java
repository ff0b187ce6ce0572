// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

/**
 * Base of every value the host hands out: scalars, dates, objects, sets, curves and calendars. A
 * value read as a type it does not have throws ClassCastException.
 */
public abstract class ABTValue implements IABTValue
{
    public boolean booleanValue()
    {
        return doubleValue() != 0;
    }

    public int intValue()
    {
        return (int) doubleValue();
    }

    public short shortValue()
    {
        return (short) doubleValue();
    }

    public double doubleValue()
    {
        throw new ClassCastException(getClass().getSimpleName() + " is not a number");
    }

    public String stringValue()
    {
        throw new ClassCastException(getClass().getSimpleName() + " is not a string");
    }

    public ABTTime timeValue()
    {
        return (ABTTime) this;
    }
}
