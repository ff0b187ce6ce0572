// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

/**
 * A value that a host object holds.
 */
public interface IABTValue
{
    public String stringValue();
}
