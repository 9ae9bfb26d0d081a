package com.renletix.common.util;

import java.io.UnsupportedEncodingException;

/**
 * Base64 decoding for the form client (attribute values, documents, deep links); the work is done
 * by android.util.Base64.
 */
public class Base64
{
	public static byte[] decode(String s)
	{
		return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
	}

	/**
	 * The decoded bytes as UTF-8 text.
	 */
	public static String Decode(String s)
	{
		try
		{
			return new String(decode(s), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}
}
