package com.esri.sde.sdk.pe.engine;

/**
 * PE: horizontal list table (access only through PeHorzList)
 *
 */
final class PeHorzListTable
{
	/**
	 * Starts as an empty array; while it stays empty, every PeHorzList lookup returns null.
	 */
	static PeHorzListEntry[] mList = new PeHorzListEntry[0];
}
