// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.collections;

import com.alvanex.cse.datamodel.SEConstraint;

import java.util.ArrayList;

public class SEConstraintList extends ArrayList<SEConstraint>
{
}
