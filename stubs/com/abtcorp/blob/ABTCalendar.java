// Stand-in for the host program's blob values (see README.md); not the host's own code.
package com.abtcorp.blob;

import com.abtcorp.core.ABTValue;

/**
 * A working week: bit k of workWeek is set when weekday k (0 Monday to 6 Sunday) is a working day.
 */
public class ABTCalendar extends ABTValue
{
    final int workWeek_;

    public ABTCalendar(int workWeek)
    {
        workWeek_ = workWeek;
    }
}
