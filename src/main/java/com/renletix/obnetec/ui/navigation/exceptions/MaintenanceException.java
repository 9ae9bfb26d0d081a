/*
 * Unchecked exception with an optional message; callers need not declare it.
 */
package com.renletix.obnetec.ui.navigation.exceptions;

public class MaintenanceException extends RuntimeException
{
	public MaintenanceException()
	{
		
	}

	public MaintenanceException(String message)
	{
		super(message);
	}
}
