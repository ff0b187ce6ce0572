// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

public interface IABTObjectSet
{
    public int size();

    public IABTValue at(int index);
}
