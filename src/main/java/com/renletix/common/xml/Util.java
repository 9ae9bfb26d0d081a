/*
 * Builds XML markup as plain strings by concatenation; startTag(name, false) leaves the tag open
 * so attribute strings can follow before a closing ">".
 */
package com.renletix.common.xml;

public class Util 
{
	// service/request common tags & attributes
	public static final String LANGUAGE                     = "language";
	public static final String ID                           = "id";
	
	public static String startTag(String name)
	{
		return startTag(name, true);
	}
	
	/**
	 * Example: startTag("item", false) + attribute(ID, "7") + ">" yields <item id="7">; the value
	 * goes in as given, so the caller must escape any quote or ampersand in it.
	 */
	public static String startTag(String name, boolean closed)
	{
		return "<" + name + (closed ? ">" : "");
	}

	public static String endTag(String name)
	{
		return "</" + name + ">";
	}
	
	public static String attribute(String name, String value)
	{
		return " " + name + "=\"" + value + "\"";
	}
}
