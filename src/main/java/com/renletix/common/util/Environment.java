/*
 * Process-wide key/value store kept in one static Hashtable shared by every caller. Typed setters
 * box primitives, and the matching typed getters unbox them or return the caller's default when
 * the key is absent, so a key must be read with the type it was written with.
 */
package com.renletix.common.util;

import com.renletix.common.log.Logger;

import java.util.Hashtable;

public class Environment {

	/**
	 * Raw Hashtable, so values of mixed types share one map.
	 */
	private static Hashtable _collection = new Hashtable();

	/*
	 * Keys collection
	 */

	public static void remove(Object key) {
		_collection.remove(key);
	}

	public static boolean contains(Object key) {
		return _collection.containsKey(key);
	}

	/*
	 * Set values collection
	 */

	public static void setValue(Object key, Object value) {
		// Null keys and null values are skipped instead of stored.
		if (key != null && value != null) {
			_collection.put(key, value);
		}
	}

	public static void setValue(Object key, int value) {
		if (key != null) {
			_collection.put(key, new Integer(value));
		}
	}

	public static void setValue(Object key, double value) {
		if (key != null) {
			_collection.put(key, new Double(value));
		}
	}

	public static void setValue(Object key, boolean value) {
		if (key != null) {
			// Autoboxed to Boolean; this is the only setter that logs the change.
			_collection.put(key, value);
			log("setValue", key + ": " + value);
		}
	}

	/*
	 * Get values collection (with default values)
	 */

	public static Object getValue(Object key, Object def) {
		// Falls back to def when the key is absent.
		Object value = _collection.get(key);
		if (value == null) {
			value = def;
		}

		return value;
	}

	public static Object getValue(Object key) {
		Object value = _collection.get(key);
		return value;
	}

	/**
	 * Chosen over the Object overload when def is a String; a non-String value stored under key
	 * throws ClassCastException.
	 */
	public static String getValue(Object key, String def) {
		String value = (String) _collection.get(key);
		if (value == null) {
			value = def;
		}

		return value;
	}

	/**
	 * A missing key yields def, and a stored value of another type throws ClassCastException.
	 */
	public static boolean getValue(Object key, boolean def) {
		Boolean value = (Boolean) _collection.get(key);

		return value != null ? value.booleanValue() : def;
	}

	public static int getValue(Object key, int def) {
		Integer value = (Integer) _collection.get(key);

		return value != null ? value.intValue() : def;
	}

	public static double getValue(Object key, double def) {
		Double value = (Double) _collection.get(key);

		return value != null ? value.doubleValue() : def;
	}

	private static void log(String function, String msg) {
		Logger.log("Environment." + function + "\t" + msg);
	}
}
