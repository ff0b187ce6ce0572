// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.exceptions;

/**
 * An operation on a wrapper around an empty or error object.
 */
public class SEOperationOnBadObjectException extends Exception
{
}
