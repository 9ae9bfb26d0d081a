/*
 * Unchecked exception carrying only an optional message; it holds nothing else.
 */
package com.renletix.obnetec.ui.navigation.exceptions;

public class ForceUpdateException extends RuntimeException
{
	public ForceUpdateException()
	{

	}

	public ForceUpdateException(String message)
	{
		super(message);
	}
}
