/*
 * Supplies the fixed angular unit table, ordered by ascending code for binary search.
 */
package com.esri.sde.sdk.pe.factory;

final class PeDBbuiltinAngunitDat
{
	static PeDBbuiltinAngunit[] list =
	    {
	      new PeDBbuiltinAngunit(9102, "Degree", 0.0174532925199433),
	      new PeDBbuiltinAngunit(9105, "Grad", 0.01570796326794897)
	};

	static PeDBbuiltinAngunit[] getList()
	{
		return list;
	}
}
