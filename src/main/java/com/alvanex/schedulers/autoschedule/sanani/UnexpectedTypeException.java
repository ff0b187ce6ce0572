/*
 * Extends Throwable directly, so catch (Exception) blocks do not catch it.
 */
package com.alvanex.schedulers.autoschedule.sanani;

public class UnexpectedTypeException extends Throwable {

	public UnexpectedTypeException(String a_Caller )
	{
		super(a_Caller);
	}

	public UnexpectedTypeException() 
	{
		super();
	}
}
