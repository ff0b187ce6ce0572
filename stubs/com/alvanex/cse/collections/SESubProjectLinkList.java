// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.collections;

import com.alvanex.cse.datamodel.SESubProjectLink;

import java.util.ArrayList;

public class SESubProjectLinkList extends ArrayList<SESubProjectLink>
{
}
