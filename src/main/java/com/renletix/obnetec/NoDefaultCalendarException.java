/*
 * Checked exception that carries only a message, thrown when no default calendar is stored.
 */
package com.renletix.obnetec;

public class NoDefaultCalendarException extends Exception {
	public NoDefaultCalendarException(String name){
		super(name);
	}
}
