/*
 * Receives a parser's callbacks for start tags with attributes, text and end tags.
 */
package com.renletix.common.xml;

import java.util.Hashtable;

public interface XMLEventListener
{
	public void tagStarted(String name, Hashtable attributes);

	public void plaintextEncountered(String text);

	public void tagEnded(String name);
}
