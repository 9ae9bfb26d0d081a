/*
 * Looks up built-in geographic transformation records held in PeDBbuiltinGeogtranDat, which
 * supplies several sublists of entries, each paired with parallel arrays of parameter codes and
 * values at the same index. find by code range-checks and binary-searches each sublist in turn,
 * find by name scans each sublist linearly, and get walks the sublists with a single flat index.
 * Every path ends in toObj, which copies the entry's fields into a new PeFactoryObjGeogtran. toObj
 * also fills its parameter slots from the entry's own slice of its sublist's code and value
 * arrays.
 */
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeParmList;
import com.esri.sde.sdk.pe.engine.PeString;

import java.util.Arrays;

class PeDBbuiltinGeogtran {

	/**
	 * Compares names with PeString.equals, so the first matching entry in this sublist wins;
	 * returns null when none match.
	 */
	private static PeFactoryObjGeogtran find(String name,
			PeDBbuiltinGeogtran[] list, int[] pcodes, double pvalues[]) {
		for (int i = 0; i < list.length; i++) {
			if (PeString.equals(list[i].mName, name)) {
				return list[i].toObj(pcodes, pvalues);
			}
		}
		return null;
	} // find()

	/**
	 * Builds a search key holding only a code, so the comparator can match it against real
	 * entries.
	 */
	private PeDBbuiltinGeogtran(int code) {
		mCode = code;
	} // PeDBbuiltinGeogtran()

	/**
	 * parmstart and numparms mark the slice of this sublist's parameter arrays that toObj reads.
	 */
	PeDBbuiltinGeogtran(int code, String name, int geogcswrtMcodeA,
			int geogcswrtMcodeB, int methodMcode, String dataset, int parmstart,
			int numparms) {
		mCode = code;
		mName = name;
		mGeogcs1 = geogcswrtMcodeA;
		mGeogcs2 = geogcswrtMcodeB;
		mMethod = methodMcode;
		mDataset = dataset;
		mParmStart = parmstart;
		mNumParms = numparms;
	} // PeDBbuiltinGeogtran()

	/**
	 * Sums the sublist lengths, giving the exclusive upper bound of the flat index get accepts;
	 * for example, sublists of 5 and 3 entries give 8.
	 */
	static int count() {
		PeDBbuiltinGeogtran[][] list = PeDBbuiltinGeogtranDat.getList();
		int count = 0;
		for (int i = 0; i < list.length; i++) {
			count += list[i].length;
		}
		return count;
	} // count()

	/**
	 * pcodes[i] and pvalues[i] must belong to list[i], because each entry's mParmStart indexes
	 * into its own sublist's arrays.
	 */
	static PeFactoryObjGeogtran find(int code) {
		PeDBbuiltinGeogtran[][] list = PeDBbuiltinGeogtranDat.getList();

		int[][] pcodes = PeDBbuiltinGeogtranDat.getPcodes();

		double pvalues[][] = PeDBbuiltinGeogtranDat.getPvalues();

		if ((list == null) || (list.length == 0))
			return null;
		for (int i = 0; i < list.length; i++) {
			PeFactoryObjGeogtran factoryObj = find(code, list[i], pcodes[i],
					pvalues[i]);
			if (factoryObj != null) {
				return factoryObj;
			}
		}
		return null;
	} // find()

	/**
	 * The sublist must be non-empty and sorted ascending by code, since its first and last codes
	 * bound the range tested before searching.
	 */
	private static PeFactoryObjGeogtran find(int code,
			PeDBbuiltinGeogtran[] list, int[] pcodes, double[] pvalues) {
		PeFactoryObjGeogtran factoryObj = null;
		if (code >= list[0].mCode && code <= list[list.length - 1].mCode) {
			int i = Arrays.binarySearch(list, new PeDBbuiltinGeogtran(code),
					new PeDBbuiltinGeogtranCompare());
			// binarySearch returns a negative insertion point when the key is absent, so only a
			// non-negative result is a hit.
			if (i >= 0) {
				factoryObj = list[i].toObj(pcodes, pvalues);
			}
		}
		return factoryObj;
	} // find()

	static PeFactoryObjGeogtran find(String name) {
		PeDBbuiltinGeogtran[][] list = PeDBbuiltinGeogtranDat.getList();
		int[][] pcodes = PeDBbuiltinGeogtranDat.getPcodes();
		double pvalues[][] = PeDBbuiltinGeogtranDat.getPvalues();

		if ((list == null) || (list.length == 0))
			return null;
		for (int i = 0; i < list.length; i++) {
			PeFactoryObjGeogtran factoryObj = find(name, list[i], pcodes[i],
					pvalues[i]);
			if (factoryObj != null) {
				return factoryObj;
			}
		}
		return null;
	} // find()

	/**
	 * Maps a flat index to a sublist and position; with sublists of 4 and 6 entries, i = 5 skips
	 * the first (i becomes 1, j becomes 1) and returns list[1][1].
	 */
	static PeFactoryObjGeogtran get(int i) {
		// Checking against count guarantees the loop below stops while j still points inside list.
		if (i < 0 || i >= count()) {
			return null;
		}

		PeDBbuiltinGeogtran[][] list = PeDBbuiltinGeogtranDat.getList();

		int[][] pcodes = PeDBbuiltinGeogtranDat.getPcodes();

		double[][] pvalues = PeDBbuiltinGeogtranDat.getPvalues();
		int j = 0;
		while ((j < list.length) && (i >= list[j].length)) {
			i -= list[j].length;
			j++;
		}
		return list[j][i].toObj(pcodes[j], pvalues[j]);
	} // get()

	PeFactoryObjGeogtran toObj(int[] parmcodes, double[] parmvalues) {
		PeFactoryObjGeogtran factoryObj;
		int i;
		factoryObj = new PeFactoryObjGeogtran();
		factoryObj.mHdr.setName(mName);
		factoryObj.mHdr.setCode(mCode, null, null);
		factoryObj.mMacroGeogcs1 = mGeogcs1;
		factoryObj.mMacroGeogcs2 = mGeogcs2;
		factoryObj.mMacroMethod = mMethod;
		factoryObj.mDataset = mDataset;
		// Sixteen fixed slots; any slot that no parameter code maps to stays null.
		factoryObj.mParams = new PeFactoryObjParameter[16];
		for (i = 0; i < 16; i++) {
			factoryObj.mParams[i] = null;
		}
		int index;
		// Parameters land at the slot PeParmList.getIndex gives for their code, not in reading
		// order; with mParmStart 10 and mNumParms 3 it reads entries 10 to 12, and a later code
		// mapping to an occupied slot replaces the earlier one.
		for (i = 0; i < mNumParms; i++) {
			int code = parmcodes[mParmStart + i];
			double value = parmvalues[mParmStart + i];
			index = PeParmList.getIndex(code);
			factoryObj.mParams[index] = new PeFactoryObjParameter(code, value);
		}
		return factoryObj;
	} // toObj()

	/**
	 * Key for both the range check and the binary search in find(int).
	 */
	int mCode;

	String mName;

	/**
	 * Copied into mMacroGeogcs1 of the built object, as mGeogcs2 and mMethod are copied into their
	 * mMacro counterparts.
	 */
	int mGeogcs1;

	int mGeogcs2;

	int mMethod;

	String mDataset;

	int mParmStart;

	int mNumParms;
} // PeDBbuiltinGeogtran
