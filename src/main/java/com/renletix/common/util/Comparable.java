package com.renletix.common.util;

/**
 * The ordering that Sorter uses: negative, zero or positive, as this object sorts before, with
 * or after the other.
 */
public interface Comparable
{
	public int compareTo(Object o);
}
