// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

import java.util.ArrayList;

/**
 * A COM array of variants; an entry may be null.
 */
public class ABTArrayCOM extends ArrayList<ABTVariantCOM>
{
}
