// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

/**
 * A project's link to a subproject.
 */
public abstract class SESubProjectLink extends SEObject
{
    private final SEProject project_;

    public SESubProjectLink(SEProject project)
    {
        project_ = project;
    }

    public SEProject getProject()
    {
        return project_;
    }

    /** The linked subproject, or null. */
    public abstract SEProject getSubProject() throws Throwable;
}
