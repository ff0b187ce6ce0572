// Stand-in for the host program's value classes (see README.md); not the host's own code.
package com.abtcorp.core;

/**
 * The value of something that holds nothing.
 */
public class ABTEmpty extends ABTValue
{
}
