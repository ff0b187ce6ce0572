/*
 * A scheduling filter that reports itself as client-side; every other setting comes from
 * SchedulingFilter.
 */
package com.alvanex.schedulers.autoschedule.sanani;

import com.alvanex.cse.SchedulingFilter;

/**
 * A client-side SchedulingFilter
 */
public class SESananiSchedulingFilter extends SchedulingFilter
{

    @Override
    public boolean isClient()
    {
        return true;
    }
}
