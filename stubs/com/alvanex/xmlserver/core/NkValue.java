// Stand-in for the maker's value library (see README.md); written from its callers here.
package com.alvanex.xmlserver.core;

/**
 * Base of the engine's values.
 */
public abstract class NkValue
{
}
