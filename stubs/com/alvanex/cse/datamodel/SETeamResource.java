// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.datamodel;

import com.alvanex.cse.SETaskHandler;

/**
 * A member of a project's team, or a master resource. This engine levels no resources, so it keeps
 * neither the project nor the task handler it is built with.
 */
public abstract class SETeamResource extends SEObject
{
    public SETeamResource(SEProject project)
    {
    }

    public SETeamResource(SETaskHandler taskHandler)
    {
    }
}
