// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.xmlserver.core.NkTime;

/**
 * A date constraint on a task. Types: 1 start no earlier than getTime(), 2 finish no later than
 * getTime(); this engine leaves other types alone.
 */
public abstract class SEConstraint extends SEObject
{
    public abstract short getConstraintType() throws Throwable;

    public abstract NkTime getTime() throws Throwable;
}
