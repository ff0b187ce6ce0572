// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.blob;

import com.alvanex.xmlserver.core.NkValue;

/**
 * A working week: bit k of workWeek is set when weekday k (0 Monday to 6 Sunday) is a working day.
 * Days are Modified Julian day numbers. Working days are counted from day -2, a Monday: a day's
 * work index is the number of working days before it.
 */
public class NkCalendar extends NkValue
{
    final int workWeek_;

    public NkCalendar(int workWeek)
    {
        workWeek_ = workWeek;
    }

    public boolean isWorkingDay(int day)
    {
        return (workWeek_ >> Math.floorMod(day + 2, 7) & 1) != 0;
    }

    /** The number of working days before the day. */
    public int workIndex(int day)
    {
        int weekday = Math.floorMod(day + 2, 7);
        return Math.floorDiv(day + 2, 7) * Integer.bitCount(workWeek_)
            + Integer.bitCount(workWeek_ & ((1 << weekday) - 1));
    }

    /** The working day with the given work index. */
    public int workDay(int index)
    {
        int perWeek = Integer.bitCount(workWeek_);
        int weekday = -1;
        for (int n = Math.floorMod(index, perWeek); n >= 0;)
        {
            if ((workWeek_ >> ++weekday & 1) != 0)
                n--;
        }
        return Math.floorDiv(index, perWeek) * 7 + weekday - 2;
    }
}
