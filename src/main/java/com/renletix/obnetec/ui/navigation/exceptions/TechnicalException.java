/*
 * Unchecked exception holding nothing beyond an optional message string.
 */
package com.renletix.obnetec.ui.navigation.exceptions;

public class TechnicalException extends RuntimeException
{
	public TechnicalException()
	{
	}

	public TechnicalException(String message)
	{
		super(message);
	}

}
