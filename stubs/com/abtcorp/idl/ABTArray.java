// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

public class ABTArray extends ABTValueList implements IABTArray
{
    public IABTValue get(int index)
    {
        return items_.get(index);
    }
}
