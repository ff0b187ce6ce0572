// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

/**
 * Base of the Java classes that the host loads through its COM bridge.
 */
public abstract class ABTBaseJavaCOM
{
}
