/*
 * Holds one sublist of PeDBbuiltinMDAentry values, each built from two integers. The first
 * integers rise strictly from 7400 to 7422 with gaps. The second integers may repeat: 1326 appears
 * three times.
 */
package com.esri.sde.sdk.pe.factory;

final class PeDBbuiltinHVCoordsysMda01 {

	static PeDBbuiltinMDAentry[] list = { new PeDBbuiltinMDAentry(7400, 1326),
			new PeDBbuiltinMDAentry(7404, 1225),
			new PeDBbuiltinMDAentry(7405, 2792),
			new PeDBbuiltinMDAentry(7406, 1323),
			new PeDBbuiltinMDAentry(7407, 2253),
			new PeDBbuiltinMDAentry(7409, 1299),
			new PeDBbuiltinMDAentry(7410, 3288),
			new PeDBbuiltinMDAentry(7411, 1326),
			new PeDBbuiltinMDAentry(7414, 1129),
			new PeDBbuiltinMDAentry(7415, 1275),
			new PeDBbuiltinMDAentry(7416, 3471),
			new PeDBbuiltinMDAentry(7417, 3472),
			new PeDBbuiltinMDAentry(7418, 2531),
			new PeDBbuiltinMDAentry(7419, 2532),
			new PeDBbuiltinMDAentry(7420, 2533),
			new PeDBbuiltinMDAentry(7421, 1326),
			new PeDBbuiltinMDAentry(7422, 1733) };

}
