// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.exceptions;

/**
 * An object of a type the engine does not know.
 */
public class SEUnknownObjectTypeException extends Exception
{
}
