// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.exceptions;

/**
 * An empty value was read where a value was needed.
 */
public class SEEmptyObjectException extends Exception
{
}
