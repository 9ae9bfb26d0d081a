/*
 * Wraps the single HV coordinate-system MDA sublist as a list of sublists.
 */
package com.esri.sde.sdk.pe.factory;

final class PeDBbuiltinHVCoordsysMda {
	static PeDBbuiltinMDAentry[][] getList() {
		return list;
	}

	private static PeDBbuiltinMDAentry[][] list = { PeDBbuiltinHVCoordsysMda01.list };
}
