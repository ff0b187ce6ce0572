// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

import com.abtcorp.idl.ABTHashTable;

public class ABTHashTableCOM
{
    private final ABTHashTable table_;

    public ABTHashTableCOM(ABTHashTable table)
    {
        table_ = table;
    }

    /** Never null: an absent key gives an empty variant. */
    public ABTVariantCOM getItemByString(String key)
    {
        return new ABTVariantCOM(table_.getItemByString(key));
    }
}
