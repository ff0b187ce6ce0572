// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

import java.util.HashMap;
import java.util.Map;

public class ABTHashTable implements IABTHashTable
{
    private final Map<String, IABTValue> items_ = new HashMap<>();

    public void clear()
    {
        items_.clear();
    }

    public void putItemByString(String key, IABTValue value)
    {
        items_.put(key, value);
    }

    /** The value under the key, or null. */
    public IABTValue getItemByString(String key)
    {
        return items_.get(key);
    }
}
