// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

/**
 * Where the host's objects live: it numbers them and makes parameter tables.
 */
public class ABTObjectSpace
{
    private long lastID_ = 0;

    long nextID()
    {
        return ++lastID_;
    }

    public IABTHashTable newABTHashTable()
    {
        return new ABTHashTable();
    }
}
