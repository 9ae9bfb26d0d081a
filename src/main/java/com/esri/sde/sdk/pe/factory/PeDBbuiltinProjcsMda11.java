/*
 * Static table of two PeDBbuiltinMDAentry records, each built from two integer codes.
 */
package com.esri.sde.sdk.pe.factory;

final class PeDBbuiltinProjcsMda11
{
	/**
	 * One shared, non-final array for the whole package.
	 */
	static PeDBbuiltinMDAentry list[] = 
	{
		new PeDBbuiltinMDAentry(103970, 1418),
		new PeDBbuiltinMDAentry(103971, 1418)
	};
}
