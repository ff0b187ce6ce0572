// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.cse.SETaskHandler;

/**
 * A link from a predecessor task to a successor task. Link types: 0 finish-to-start, 1
 * start-to-start, 2 finish-to-finish, 3 start-to-finish; the amount is a lag in working days.
 */
public abstract class SEDependency extends SEObject
{
    public SEDependency(SETaskHandler taskHandler)
    {
    }

    public abstract long getPredTaskId() throws Throwable;

    public abstract long getSuccTaskId() throws Throwable;

    public abstract double getAmount() throws Throwable;

    public abstract short getLinkType() throws Throwable;
}
