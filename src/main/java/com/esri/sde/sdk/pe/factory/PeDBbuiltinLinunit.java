/*
 * Looks up built-in linear units kept in the single array from PeDBbuiltinLinunitDat. Each entry
 * holds a code, a name and a factor. find by code rejects codes outside the first and last
 * entries, then binary-searches. find by name scans linearly, and get indexes directly. Each hit
 * is turned into a new PeFactoryObjLinunit by toObj.
 */
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeString;

import java.util.Arrays;

class PeDBbuiltinLinunit {
	int mCode;

	String mName;

	double mFactor;

	/**
	 * Search key carrying only a code; its name and factor stay default.
	 */
	private PeDBbuiltinLinunit(int code) {
		mCode = code;
	} // PeDBbuiltinLinunit()

	PeDBbuiltinLinunit(int code, String name, double factor) {
		mCode = code;
		mName = name;
		mFactor = factor;
	} // PeDBbuiltinLinunit()

	static int count() {
		PeDBbuiltinLinunit[] list = PeDBbuiltinLinunitDat.getList();
		return list.length;
	} // count()

	/**
	 * The range shortcut relies on the array being sorted ascending by code; a code below 9001 or
	 * above 9301 returns null without searching.
	 */
	static PeFactoryObjLinunit find(int code) {
		PeFactoryObjLinunit factoryObj = null;
		PeDBbuiltinLinunit[] list = PeDBbuiltinLinunitDat.getList();

		if (list == null || list.length == 0) {
			return null;
		} else if (code < list[0].mCode || code > list[list.length - 1].mCode) {
			return null;
		}

		int i = Arrays.binarySearch(list, new PeDBbuiltinLinunit(code),
				new PeDBbuiltinLinunitCompare());

		// A negative result from binarySearch means the code lies in range but has no entry, such
		// as 9004.
		if (i >= 0) {
			factoryObj = list[i].toObj();
		}
		return factoryObj;
	} // find()

	/**
	 * Returns the first entry whose name matches under PeString.equals, or null.
	 */
	static PeFactoryObjLinunit find(String name) {
		PeDBbuiltinLinunit[] list = PeDBbuiltinLinunitDat.getList();

		if (list == null || list.length == 0) {
			return null;
		}
		for (int i = 0; i < list.length; i++) {
			if (PeString.equals(list[i].mName, name)) {
				return list[i].toObj();
			}
		}
		return null;
	} // find()

	/**
	 * Indices outside 0 to count() - 1 give null instead of throwing.
	 */
	static PeFactoryObjLinunit get(int i) {
		if (i < 0 || i >= count()) {
			return null;
		} else {
			PeDBbuiltinLinunit[] list = PeDBbuiltinLinunitDat.getList();
			return list[i].toObj();
		}
	} // get()

	/**
	 * Builds a fresh factory object on each call, copying the name, code and factor.
	 */
	PeFactoryObjLinunit toObj() {
		PeFactoryObjLinunit factoryObj = new PeFactoryObjLinunit();
		factoryObj.mHdr.setName(mName);

		factoryObj.mHdr.setCode(mCode, null, null);
		factoryObj.mFactor = mFactor;
		return factoryObj;
	} // toObj()	
}
