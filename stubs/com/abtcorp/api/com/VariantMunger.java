// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

import com.abtcorp.core.ABTValue;

public class VariantMunger
{
    public static ABTValue VariantToValue(ABTVariantCOM variant)
    {
        return (ABTValue) variant.getObject();
    }
}
