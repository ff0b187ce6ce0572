// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.xmlserver.blob.NkCurve;

/**
 * A team resource's work on a task.
 */
public abstract class SEAssignment extends SEObject
{
    private final SETeamResource resource_;

    public SEAssignment(SETask task, SETeamResource resource)
    {
        resource_ = resource;
    }

    public SETeamResource getSETeamResource()
    {
        return resource_;
    }

    public abstract NkCurve getEstCurve() throws Throwable;

    public abstract void setEstCurve(NkCurve curve) throws Throwable;
}
