// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

/**
 * A host object as it crosses the COM bridge.
 */
public interface IABTObjectCOM
{
    public Object getObject();
}
