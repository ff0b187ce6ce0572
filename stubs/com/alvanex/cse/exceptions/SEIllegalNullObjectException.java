// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.exceptions;

/**
 * A null object, or an object built without the parent it needs.
 */
public class SEIllegalNullObjectException extends Exception
{
}
