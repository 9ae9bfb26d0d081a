/*
 * Looks up built-in area code records, each a name with south and north latitudes and left and
 * right longitudes, across several groups of records. The public find tries each group in turn,
 * and the private helper range-checks and binary searches within one group.
 */
package com.esri.sde.sdk.pe.factory;

import java.util.Arrays;

class PeDBbuiltinAreacode
{
	String mName;
	int mAreacode;
	double mSlat;
	double mNlat;
	double mLlon;
	double mRlon;

	private PeDBbuiltinAreacode(int areacode)
	{
		mAreacode = areacode;
	}

	/**
	 * A code outside the group's first-to-last range returns null without searching, which holds
	 * only if the group is sorted by code.
	 */
	static private PeDBbuiltinAreacode find(int areacode, PeDBbuiltinAreacode[] list)
	{
		if (list == null || list.length == 0)
		{
			return null;
		}
		else if (areacode < list[0].mAreacode || areacode > list[list.length - 1].mAreacode)
		{
			return null;
		}

		PeDBbuiltinAreacode key = new PeDBbuiltinAreacode(areacode);
		int ret = Arrays.binarySearch(list, key, new PeDBbuiltinAreacodeCompare());

		if (ret >= 0)
		{
			// Returns the stored record itself, not a copy.
			return list[ret];
		}

		return null;
	}

	PeDBbuiltinAreacode(String name, int areacode, double slat, double nlat, double llon, double rlon)
	{
		mName = name;
		mAreacode = areacode;
		mSlat = slat;
		mNlat = nlat;
		mLlon = llon;
		mRlon = rlon;
	}

	static PeDBbuiltinAreacode find(int areacode)
	{
		PeDBbuiltinAreacode[][] list = PeDBbuiltinAreacodeDat.getList();
		if (list == null || list.length == 0)
		{
			return null;
		}

		// The first group that holds the code wins.
		for (int i = 0; i < list.length; i++)
		{
			PeDBbuiltinAreacode areacode_ptr = find(areacode, list[i]);
			if (areacode_ptr != null)
			{
				return areacode_ptr;
			}
		}

		return null;
	}
}
