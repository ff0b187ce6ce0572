// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

/**
 * The value the host gives in place of a result when a call fails.
 */
public class ABTError extends ABTValue
{
    /**
     * True for a null value, that is an attribute that was never set.
     */
    public static boolean isNull(IABTValue value)
    {
        return value == null;
    }
}
