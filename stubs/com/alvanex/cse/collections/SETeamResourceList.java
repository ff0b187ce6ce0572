// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.collections;

import com.alvanex.cse.datamodel.SETeamResource;

import java.util.ArrayList;

public class SETeamResourceList extends ArrayList<SETeamResource>
{
    public SETeamResource getTeamResource(int index)
    {
        return get(index);
    }
}
