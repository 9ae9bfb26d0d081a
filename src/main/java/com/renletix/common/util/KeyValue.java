/*
 * Immutable pair of an untyped key and value, fixed at construction; either may be null.
 */
package com.renletix.common.util;

public class KeyValue
{
	private final Object _key;
	private final Object _value;

	public KeyValue(Object key, Object value)
	{
		_key = key;
		_value = value;
	}

	public Object getKey()
	{
		return _key;
	}

	public Object getValue()
	{
		return _value;
	}
}
