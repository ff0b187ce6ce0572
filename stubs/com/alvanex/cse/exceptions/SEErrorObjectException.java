// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.exceptions;

/**
 * An error value, or a value of the wrong kind, was read.
 */
public class SEErrorObjectException extends Exception
{
}
