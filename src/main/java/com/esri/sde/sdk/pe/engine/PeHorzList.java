package com.esri.sde.sdk.pe.engine;

/**
 * PE: horizontal list
 *
 */
final class PeHorzList
{

	// get the entry for a code
	static PeHorzListEntry getEntry(int code)
	{
		// Linear scan that returns the first entry with a matching code. It returns null when none
		// matches, including when the table is empty.
		for (int i = 0; i < PeHorzListTable.mList.length; i++)
			if (code == PeHorzListTable.mList[i].mCode)
				return PeHorzListTable.mList[i];
		return null;
	}

	// get the defaults function for a PCScs
	static PePCSDefaultsFunction getDefaultsFunc(PeProjection pcscs)
	{
		// Every getter below returns null when no entry exists for the code, so callers must
		// handle null. A null pcscs throws NullPointerException.
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mPCSdefaultsfunc : null);
	}

	// get the horizon GCS function for a PCScs
	static PeHorizonFunction getHorizonGCS(PeProjection pcscs)
	{
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mHorizonGCS : null);
	}

	// get the horizon GCS Raster function for a PCScs
	static PeHorizonFunction getHorizonGCSRaster(PeProjection pcscs)
	{
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mHorizonGCSRaster : null);
	}

	// get the horizon PCS function for a PCScs
	static PeHorizonFunction getHorizonPCS(PeProjection pcscs)
	{
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mHorizonPCS : null);
	}

	// get the horizon PCS Raster function for a PCScs
	static PeHorizonFunction getHorizonPCSRaster(PeProjection pcscs)
	{
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mHorizonPCSRaster : null);
	}

	// get the info function for a pcs
	static PePCSInfoFunction getInfoFunc(PeProjection pcscs)
	{
		PeHorzListEntry entry = getEntry(pcscs.getCode());
		return (entry != null ? entry.mPCSinfofunc : null);
	}

}
