// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

public class ABTObjectSet extends ABTValueList implements IABTObjectSet
{
    public IABTValue at(int index)
    {
        return items_.get(index);
    }
}
