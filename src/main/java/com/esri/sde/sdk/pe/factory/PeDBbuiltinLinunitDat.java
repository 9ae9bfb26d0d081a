/*
 * Supplies the fixed table of built-in linear units searched by PeDBbuiltinLinunit, as one array
 * of code, name and factor entries. The entry with code 9001 carries factor 1.0.
 */
package com.esri.sde.sdk.pe.factory;

final class PeDBbuiltinLinunitDat {
	static PeDBbuiltinLinunit[] getList() {
		return list;
	}

	/**
	 * Entries must stay in ascending code order, from 9001 to 9301. find(int) reads the first and
	 * last codes as its bounds and binary-searches between them, so an entry out of order could be
	 * missed.
	 */
	static PeDBbuiltinLinunit[] list = {

			new PeDBbuiltinLinunit(9001, "Meter", 1.0),

			new PeDBbuiltinLinunit(9002, "Foot", 0.3048),

			new PeDBbuiltinLinunit(9003, "Foot_US", 0.3048006096012192),

			new PeDBbuiltinLinunit(9005, "Foot_Clarke", 0.304797265),

			new PeDBbuiltinLinunit(9039, "Link_Clarke", 0.2011661949),

			new PeDBbuiltinLinunit(9040, "Yard_Sears", 0.9143984146160287),

			new PeDBbuiltinLinunit(9041, "Foot_Sears", 0.3047994715386762),

			new PeDBbuiltinLinunit(9042, "Chain_Sears", 20.11676512155263),

			new PeDBbuiltinLinunit(9062, "Chain_Benoit_1895_B", 20.11678249437587),

			new PeDBbuiltinLinunit(9084, "Yard_Indian", 0.9143985307444408),

			new PeDBbuiltinLinunit(9085, "Yard_Indian_1937", 0.91439523),

			new PeDBbuiltinLinunit(9094, "Foot_Gold_Coast", 0.3047997101815088),

			new PeDBbuiltinLinunit(9301, "Chain_Sears_1922_Truncated", 20.116756)

	};
}
