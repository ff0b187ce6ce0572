// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

public interface IABTHashTable
{
    public void clear();

    public void putItemByString(String key, IABTValue value);
}
