// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.ABTValue;
import com.abtcorp.core.IABTValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of an object set or an array, in the order they were added.
 */
public abstract class ABTValueList extends ABTValue
{
    final List<IABTValue> items_ = new ArrayList<>();

    public void add(IABTValue value)
    {
        items_.add(value);
    }

    public int size()
    {
        return items_.size();
    }
}
