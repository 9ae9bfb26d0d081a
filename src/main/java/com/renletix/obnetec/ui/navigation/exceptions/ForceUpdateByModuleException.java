/*
 * Unchecked exception with an optional message and no state of its own.
 */
package com.renletix.obnetec.ui.navigation.exceptions;

public class ForceUpdateByModuleException extends RuntimeException
{
	public ForceUpdateByModuleException()
	{
		
	}

	public ForceUpdateByModuleException(String message)
	{
		super(message);
	}
}
