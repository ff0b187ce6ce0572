// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

/**
 * Base of every object the engine schedules with.
 */
public abstract class SEObject
{
    public abstract long getId() throws Throwable;
}
