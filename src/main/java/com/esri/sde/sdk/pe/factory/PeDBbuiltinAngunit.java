/*
 * Holds the built-in angular unit records (code, name, factor) and answers lookups by code, name
 * or list index, each turning the matching record into a new PeFactoryObjAngunit through toObj.
 * Code lookup rejects codes outside the first-to-last range and then binary searches, so the list
 * must stay sorted by code; name lookup scans in order.
 */
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeString;

import java.util.Arrays;

class PeDBbuiltinAngunit
{
	int mCode;
	String mName;
	double mFactor;

	/**
	 * Builds a search key holding only the code, with no name and a zero factor.
	 */
	private PeDBbuiltinAngunit(int code)
	{
		mCode = code;
	}

	PeDBbuiltinAngunit(int code, String name, double factor)
	{
		mCode = code;
		mName = name;
		mFactor = factor;
	}

	static int count()
	{
		return PeDBbuiltinAngunitDat.getList().length;
	}

	static PeFactoryObjAngunit find(int code)
	{
		PeDBbuiltinAngunit[] list = PeDBbuiltinAngunitDat.getList();
		if (list == null || list.length == 0)
		{
			return null;
		}
		else if (code < list[0].mCode || code > list[list.length - 1].mCode)
		{
			return null;
		}

		// For example, code 9105 against the two-entry data list passes the range check and is
		// found at index 1, giving Grad.
		PeDBbuiltinAngunit key = new PeDBbuiltinAngunit(code);
		int ret = Arrays.binarySearch(list, key, new PeDBbuiltinAngunitCompare());

		if (ret >= 0)
		{
			return list[ret].toObj();
		}

		return null;
	}

	static PeFactoryObjAngunit find(String name)
	{
		PeDBbuiltinAngunit[] list = PeDBbuiltinAngunitDat.getList();
		if (list == null || list.length == 0)
		{
			return null;
		}

		for (int i = 0; i < list.length; i++)
		{
			if (PeString.equals(list[i].mName, name))
			{
				return list[i].toObj();
			}
		}

		return null;
	}

	static PeFactoryObjAngunit get(int index)
	{
		if (index < 0 || index >= PeDBbuiltinAngunit.count())
		{
			return null;
		}

		PeDBbuiltinAngunit[] list = PeDBbuiltinAngunitDat.getList();
		PeFactoryObjAngunit obj = list[index].toObj();

		return obj;
	}

	/**
	 * Each call creates a fresh object, so callers never share one.
	 */
	PeFactoryObjAngunit toObj()
	{
		PeFactoryObjAngunit obj = new PeFactoryObjAngunit();
		obj.mHdr.setName(mName);
		obj.mHdr.setCode(mCode, null, null);
		obj.mFactor = mFactor;
		return obj;
	}
}
