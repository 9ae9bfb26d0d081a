/*
 * Holds a fixed table of geographic transformations. Each one has an integer id, a name, a source
 * and a target coordinate-system code, a method code and a run of numeric parameters. The table is
 * split across three parallel static arrays. Each entry of list names a start offset and a count,
 * and that range picks out the matching parameter codes in pcodes and the parameter values in
 * pvalues. The arrays are built when the class is initialized, and the class has no methods, so
 * any lookup happens in code that reads these fields. Every edit must keep the offsets, the counts
 * and both arrays in step.
 */
package com.esri.sde.sdk.pe.factory;

// Internal static class for builtin Geographic Transformations of 6 digit codes

class PeDBbuiltinGeogtran06Dat
{
	/**
	 * Rows appear in ascending id order, and every row passes null as its sixth argument. Each
	 * row's start offset equals the previous row's start plus its count, so the ranges tile pcodes
	 * and pvalues with no gaps or overlaps. For example, 0 + 7 gives 7 for the second row, and
	 * S_JTSK_To_ETRS_1989_3, at 56 with 10 parameters, hands 66 to the next row. The three rows
	 * with count 0 all sit at 393, and the next row also starts at 393. This causes no clash
	 * because a zero count selects an empty range. Inserting or removing a row means shifting
	 * every later offset.
	 */
	static PeDBbuiltinGeogtran[] list = {
		// id, name,	source cs,	target cs,	method,	null,	first parameter index,	parameter count;
		new PeDBbuiltinGeogtran(108246, "Graciosa_1948_To_WGS_1984_1_7par", 37241, 4326, 9606, null, 0, 7),
		new PeDBbuiltinGeogtran(108247, "Graciosa_1948_To_WGS_1984_2_7par", 37241, 4326, 9606, null, 7, 7),
		new PeDBbuiltinGeogtran(108248, "Graciosa_1948_To_WGS_1984_3_7par", 37241, 4326, 9606, null, 14, 7),
		new PeDBbuiltinGeogtran(108249, "Graciosa_1948_To_WGS_1984_4_7par", 37241, 4326, 9606, null, 21, 7),
		new PeDBbuiltinGeogtran(108250, "Graciosa_1948_To_WGS_1984_5_7par", 37241, 4326, 9606, null, 28, 7),
		new PeDBbuiltinGeogtran(108251, "Graciosa_1948_To_WGS_1984_6_7par", 37241, 4326, 9606, null, 35, 7),
		new PeDBbuiltinGeogtran(108252, "S_JTSK_To_ETRS_1989_4", 4156, 4258, 9606, null, 42, 7),
		new PeDBbuiltinGeogtran(108253, "S_JTSK_To_WGS_1984_4", 4156, 4326, 9606, null, 49, 7),
		new PeDBbuiltinGeogtran(108254, "S_JTSK_To_ETRS_1989_3", 4156, 4258, 9636, null, 56, 10),
		new PeDBbuiltinGeogtran(108259, "DOS_1968_To_WGS_1984", 37218, 4326, 9603, null, 66, 3),
		new PeDBbuiltinGeogtran(108261, "Estonia_1937_To_WGS_1984_NGA", 104101, 4326, 9603, null, 69, 3),
		new PeDBbuiltinGeogtran(108262, "Fort_Thomas_1955_To_WGS_1984", 37240, 4326, 9603, null, 72, 3),
		new PeDBbuiltinGeogtran(108263, "GUX_1_To_WGS_1984", 37221, 4326, 9603, null, 75, 3),
		new PeDBbuiltinGeogtran(108264, "Hermannskogel_To_WGS_1984", 104102, 4326, 9603, null, 78, 3),
		new PeDBbuiltinGeogtran(108265, "Voirol_Unifie_1960_Grad_To_WGS_1984", 4305, 4326, 9603, null, 81, 3),
		new PeDBbuiltinGeogtran(108268, "LC5_1961_To_WGS_1984", 37243, 4326, 9603, null, 84, 3),
		new PeDBbuiltinGeogtran(108269, "South_Asia_Singapore_To_WGS_1984", 37207, 4326, 9603, null, 87, 3),
		new PeDBbuiltinGeogtran(108270, "S_JTSK_To_WGS_1984_NGA", 4156, 4326, 9603, null, 90, 3),
		new PeDBbuiltinGeogtran(108272, "Estonia_1937_To_ETRS_1989", 104101, 4258, 9603, null, 93, 3),
		new PeDBbuiltinGeogtran(108275, "ED_1950_To_WGS_1984_9", 4230, 4326, 9603, null, 96, 3),
		new PeDBbuiltinGeogtran(108276, "D48_To_ETRS_1989", 104131, 4258, 9606, null, 99, 7),
		new PeDBbuiltinGeogtran(108277, "D48_To_WGS_1984", 104131, 4326, 9606, null, 106, 7),
		new PeDBbuiltinGeogtran(108278, "Voirol_1875_Grad_To_WGS_1984", 104139, 4326, 9603, null, 113, 3),
		new PeDBbuiltinGeogtran(108279, "Merchich_Degree_To_WGS_1984", 104261, 4326, 9603, null, 116, 3),
		new PeDBbuiltinGeogtran(108280, "ITRF_2000_To_WGS_1984", 104124, 4326, 9603, null, 119, 3),
		new PeDBbuiltinGeogtran(108281, "ITRF_2000_To_NAD_1983_HARN", 104124, 4152, 9607, null, 122, 7),
		new PeDBbuiltinGeogtran(108282, "WGS_1984_(ITRF00)_To_NAD_1983_HARN", 4326, 4152, 9607, null, 129, 7),
		new PeDBbuiltinGeogtran(108283, "Ocotepeque_1935_To_WGS_1984_RN", 104132, 4326, 9606, null, 136, 7),
		new PeDBbuiltinGeogtran(108284, "Ocotepeque_1935_To_WGS_1984_3PAR", 104132, 4326, 9603, null, 143, 3),
		new PeDBbuiltinGeogtran(108286, "MONREF_1997_To_MSK_1942_1", 104134, 104135, 9607, null, 146, 7),
		new PeDBbuiltinGeogtran(108287, "MONREF_1997_To_MSK_1942_2", 104134, 104135, 9603, null, 153, 3),
		new PeDBbuiltinGeogtran(108288, "MONREF_1997_To_Pulkovo_1942_1", 104134, 4284, 9607, null, 156, 7),
		new PeDBbuiltinGeogtran(108289, "MONREF_1997_To_Pulkovo_1942_2", 104134, 4284, 9603, null, 163, 3),
		new PeDBbuiltinGeogtran(108290, "MAGNA_To_SIRGAS", 4686, 4170, 9603, null, 166, 3),
		new PeDBbuiltinGeogtran(108292, "Graciosa_1948_To_WGS_1984_1_3par", 37241, 4326, 9603, null, 169, 3),
		new PeDBbuiltinGeogtran(108293, "Graciosa_1948_To_WGS_1984_2_3par", 37241, 4326, 9603, null, 172, 3),
		new PeDBbuiltinGeogtran(108294, "Graciosa_1948_To_WGS_1984_3_3par", 37241, 4326, 9603, null, 175, 3),
		new PeDBbuiltinGeogtran(108295, "Graciosa_1948_To_WGS_1984_4_3par", 37241, 4326, 9603, null, 178, 3),
		new PeDBbuiltinGeogtran(108296, "Graciosa_1948_To_WGS_1984_5_3par", 37241, 4326, 9603, null, 181, 3),
		new PeDBbuiltinGeogtran(108297, "Graciosa_1948_To_WGS_1984_6_3par", 37241, 4326, 9603, null, 184, 3),
		new PeDBbuiltinGeogtran(108299, "Guam_1963_To_WGS_1984_Saipan", 4675, 4326, 9603, null, 187, 3),
		new PeDBbuiltinGeogtran(108300, "NAD_1983_HARN_To_WGS_1984_Saipan", 4152, 4326, 9603, null, 190, 3),
		new PeDBbuiltinGeogtran(108303, "Pohnpei_To_WGS_1984", 104109, 4326, 9603, null, 193, 3),
		new PeDBbuiltinGeogtran(108307, "NAD_1983_HARN_PACP00_MARP00_To_WGS_1984", 4152, 4326, 9607, null, 196, 7),
		new PeDBbuiltinGeogtran(108308, "D48_To_ETRS_1989_2007", 104131, 4258, 9606, null, 203, 7),
		new PeDBbuiltinGeogtran(108309, "D48_To_WGS_1984_2007", 104131, 4326, 9606, null, 210, 7),
		new PeDBbuiltinGeogtran(108310, "D48_To_ETRS_1989_Zahodna_Slovenia", 104131, 4258, 9606, null, 217, 7),
		new PeDBbuiltinGeogtran(108311, "D48_To_WGS_1984_Zahodna_Slovenia", 104131, 4326, 9606, null, 224, 7),
		new PeDBbuiltinGeogtran(108312, "D48_To_ETRS_1989_Severovzhodna_Slovenia", 104131, 4258, 9606, null, 231, 7),
		new PeDBbuiltinGeogtran(108313, "D48_To_WGS_1984_Severovzhodna_Slovenia", 104131, 4326, 9606, null, 238, 7),
		new PeDBbuiltinGeogtran(108314, "D48_To_ETRS_1989_Jugovzhodna_Slovenia", 104131, 4258, 9606, null, 245, 7),
		new PeDBbuiltinGeogtran(108315, "D48_To_WGS_1984_Jugovzhodna_Slovenia", 104131, 4326, 9606, null, 252, 7),
		new PeDBbuiltinGeogtran(108316, "D48_To_ETRS_1989_Stajerska", 104131, 4258, 9606, null, 259, 7),
		new PeDBbuiltinGeogtran(108317, "D48_To_WGS_1984_Stajerska", 104131, 4326, 9606, null, 266, 7),
		new PeDBbuiltinGeogtran(108318, "D48_To_ETRS_1989_Gorenjska", 104131, 4258, 9606, null, 273, 7),
		new PeDBbuiltinGeogtran(108319, "D48_To_WGS_1984_Gorenjska", 104131, 4326, 9606, null, 280, 7),
		new PeDBbuiltinGeogtran(108320, "D48_To_ETRS_1989_Osrednja_Slovenia", 104131, 4258, 9606, null, 287, 7),
		new PeDBbuiltinGeogtran(108321, "D48_To_WGS_1984_Osrednja_Slovenia", 104131, 4326, 9606, null, 294, 7),
		new PeDBbuiltinGeogtran(108322, "D48_To_ETRS_1989_Dolenjska", 104131, 4258, 9606, null, 301, 7),
		new PeDBbuiltinGeogtran(108323, "D48_To_WGS_1984_Dolenjska", 104131, 4326, 9606, null, 308, 7),
		new PeDBbuiltinGeogtran(108324, "D48_To_ETRS_1989_Juzna_Slovenia", 104131, 4258, 9606, null, 315, 7),
		new PeDBbuiltinGeogtran(108325, "D48_To_WGS_1984_Juzna_Slovenia", 104131, 4326, 9606, null, 322, 7),
		new PeDBbuiltinGeogtran(108326, "D48_To_ETRS_1989_Primorska", 104131, 4258, 9606, null, 329, 7),
		new PeDBbuiltinGeogtran(108327, "D48_To_WGS_1984_Primorska", 104131, 4326, 9606, null, 336, 7),
		new PeDBbuiltinGeogtran(108328, "D48_To_ETRS_1989_Pomurje", 104131, 4258, 9606, null, 343, 7),
		new PeDBbuiltinGeogtran(108329, "D48_To_WGS_1984_Pomurje", 104131, 4326, 9606, null, 350, 7),
		new PeDBbuiltinGeogtran(108330, "Old_Hawaiian_Intl_1924_To_WGS_1984_Mean", 104138, 4326, 9603, null, 357, 3),
		new PeDBbuiltinGeogtran(108331, "Old_Hawaiian_Intl_1924_To_WGS_1984_Hawaii", 104138, 4326, 9603, null, 360, 3),
		new PeDBbuiltinGeogtran(108332, "Old_Hawaiian_Intl_1924_To_WGS_1984_Kauai", 104138, 4326, 9603, null, 363, 3),
		new PeDBbuiltinGeogtran(108333, "Old_Hawaiian_Intl_1924_To_WGS_1984_Maui", 104138, 4326, 9603, null, 366, 3),
		new PeDBbuiltinGeogtran(108334, "Old_Hawaiian_Intl_1924_To_WGS_1984_Oahu", 104138, 4326, 9603, null, 369, 3),
		new PeDBbuiltinGeogtran(108335, "ED_1950_To_WGS_1984_NGA_7PAR", 4230, 4326, 9607, null, 372, 7),
		new PeDBbuiltinGeogtran(108336, "OSGB_1936_To_WGS_1984_NGA_7PAR", 4277, 4326, 9607, null, 379, 7),
		new PeDBbuiltinGeogtran(108337, "Hong_Kong_1980_To_ITRF_1996", 4611, 104122, 9607, null, 386, 7),
		new PeDBbuiltinGeogtran(108338, "Carthage_Grad_To_Carthage", 37225, 4223, 109601, null, 393, 0),
		new PeDBbuiltinGeogtran(108339, "Voirol_1875_Grad_To_Voirol_1875", 104139, 4304, 109601, null, 393, 0),
		new PeDBbuiltinGeogtran(108340, "Voirol_1879_Grad_To_Voirol_1879", 104140, 4671, 109601, null, 393, 0),
		new PeDBbuiltinGeogtran(108341, "Observatorio_Meteorologico_1939_To_PTRA08_1_7par", 37245, 104142, 9606, null, 393, 7),
		new PeDBbuiltinGeogtran(108342, "Observatorio_Meteorologico_1939_To_PTRA08_2_7par", 37245, 104142, 9606, null, 400, 7),
		new PeDBbuiltinGeogtran(108343, "Observatorio_Meteorologico_1939_To_PTRA08_3_7par", 37245, 104142, 9606, null, 407, 7),
		new PeDBbuiltinGeogtran(108344, "Observatorio_Meteorologico_1939_To_PTRA08_1_3par", 37245, 104142, 9603, null, 414, 3),
		new PeDBbuiltinGeogtran(108345, "Observatorio_Meteorologico_1939_To_PTRA08_2_3par", 37245, 104142, 9603, null, 417, 3),
		new PeDBbuiltinGeogtran(108346, "Observatorio_Meteorologico_1939_To_PTRA08_3_3par", 37245, 104142, 9603, null, 420, 3),
		new PeDBbuiltinGeogtran(108347, "Observatorio_Meteorologico_1939_To_WGS_1984_1_7par", 37245, 4326, 9606, null, 423, 7),
		new PeDBbuiltinGeogtran(108348, "Observatorio_Meteorologico_1939_To_WGS_1984_2_7par", 37245, 4326, 9606, null, 430, 7),
		new PeDBbuiltinGeogtran(108349, "Observatorio_Meteorologico_1939_To_WGS_1984_3_7par", 37245, 4326, 9606, null, 437, 7),
		new PeDBbuiltinGeogtran(108350, "Observatorio_Meteorologico_1939_To_WGS_1984_1_3par", 37245, 4326, 9603, null, 444, 3),
		new PeDBbuiltinGeogtran(108351, "Observatorio_Meteorologico_1939_To_WGS_1984_2_3par", 37245, 4326, 9603, null, 447, 3),
		new PeDBbuiltinGeogtran(108352, "Observatorio_Meteorologico_1939_To_WGS_1984_3_3par", 37245, 4326, 9603, null, 450, 3),
		new PeDBbuiltinGeogtran(108456, "Amersfoort_To_ETRS_1989_6", 4289, 4258, 9636, null, 453, 10),
		new PeDBbuiltinGeogtran(108457, "Amersfoort_To_WGS_1984_2008_MB", 4289, 4326, 9636, null, 463, 10),
		new PeDBbuiltinGeogtran(108458, "Amersfoort_To_ETRS_1989_5", 4289, 4258, 9607, null, 473, 7),
		new PeDBbuiltinGeogtran(108459, "Amersfoort_To_WGS_1984_4", 4289, 4326, 9607, null, 480, 7),
		new PeDBbuiltinGeogtran(108461, "RGM_2004_To_WGS_1984_1", 4469, 4326, 9603, null, 487, 3),
		new PeDBbuiltinGeogtran(108462, "RGSPM_2006_To_WGS_1984_1", 4466, 4326, 9603, null, 490, 3),
		new PeDBbuiltinGeogtran(108463, "Cadastre_1997_To_RGM_2004_1", 4475, 4469, 9603, null, 493, 3),
		new PeDBbuiltinGeogtran(108464, "Cadastre_1997_To_WGS_1984_1", 4475, 4326, 9603, null, 496, 3),
		new PeDBbuiltinGeogtran(108853, "HD1909_To_WGS_1984_1", 104990, 4326, 9607, null, 499, 7),
		new PeDBbuiltinGeogtran(108854, "TWD_1997_To_WGS_1984_1", 104137, 4326, 9603, null, 506, 3),
		new PeDBbuiltinGeogtran(108855, "IGRS_To_WGS_1984_1", 104991, 4326, 9603, null, 509, 3),
		new PeDBbuiltinGeogtran(108856, "ED_1987_To_WGS_1984_2", 4231, 4326, 9606, null, 512, 7),
		new PeDBbuiltinGeogtran(108857, "ED_1950_To_WGS_1984_32", 4230, 4326, 9606, null, 519, 7),
		new PeDBbuiltinGeogtran(108858, "MGI_1901_To_ETRS_1989_3", 104992, 4258, 9606, null, 526, 7),
		new PeDBbuiltinGeogtran(108859, "MGI_1901_To_WGS_1984_5", 104992, 4326, 9606, null, 533, 7),
		new PeDBbuiltinGeogtran(108860, "MGI_1901_To_Slovenia_1996_1", 104992, 4765, 9607, null, 540, 7),
		new PeDBbuiltinGeogtran(108861, "MGI_1901_To_WGS_1984_9", 104992, 4326, 9607, null, 547, 7),
		new PeDBbuiltinGeogtran(108862, "MGI_1901_To_Slovenia_1996_2", 104992, 4765, 9607, null, 554, 7),
		new PeDBbuiltinGeogtran(108863, "MGI_1901_To_Slovenia_1996_3", 104992, 4765, 9607, null, 561, 7),
		new PeDBbuiltinGeogtran(108864, "MGI_1901_To_Slovenia_1996_4", 104992, 4765, 9607, null, 568, 7),
		new PeDBbuiltinGeogtran(108865, "MGI_1901_To_Slovenia_1996_5", 104992, 4765, 9607, null, 575, 7),
		new PeDBbuiltinGeogtran(108866, "MGI_1901_To_Slovenia_1996_6", 104992, 4765, 9607, null, 582, 7),
		new PeDBbuiltinGeogtran(108867, "MGI_1901_To_Slovenia_1996_7", 104992, 4765, 9607, null, 589, 7),
		new PeDBbuiltinGeogtran(108868, "MGI_1901_To_Slovenia_1996_8", 104992, 4765, 9607, null, 596, 7),
		new PeDBbuiltinGeogtran(108869, "MGI_1901_To_Slovenia_1996_9", 104992, 4765, 9607, null, 603, 7),
		new PeDBbuiltinGeogtran(108870, "MGI_1901_To_Slovenia_1996_10", 104992, 4765, 9607, null, 610, 7),
		new PeDBbuiltinGeogtran(108871, "MGI_1901_To_Slovenia_1996_11", 104992, 4765, 9607, null, 617, 7),
		new PeDBbuiltinGeogtran(108872, "MGI_1901_To_WGS_1984_1", 104992, 4326, 9603, null, 624, 3),
		new PeDBbuiltinGeogtran(108873, "MGI_1901_To_ETRS_1989_2", 104992, 4258, 9606, null, 627, 7),
		new PeDBbuiltinGeogtran(108874, "MGI_1901_To_WGS_1984_4", 104992, 4326, 9606, null, 634, 7),
		new PeDBbuiltinGeogtran(108875, "MGI_1901_To_WGS_1984_6", 104992, 4326, 9603, null, 641, 3),
		new PeDBbuiltinGeogtran(108876, "PSAD_1956_To_SIRGAS_1", 4248, 4170, 9607, null, 644, 7),
		new PeDBbuiltinGeogtran(108877, "Chua_To_WGS_1984_2", 4224, 4326, 9603, null, 651, 3),
		new PeDBbuiltinGeogtran(108878, "PSAD_1956_To_WGS_1984_14", 4248, 4326, 9607, null, 654, 7),
		new PeDBbuiltinGeogtran(108879, "Arc_1960_To_WGS_1984_4", 4210, 4326, 9603, null, 661, 3),
		new PeDBbuiltinGeogtran(108880, "RGRDC_2005_To_WGS_1984_1", 4046, 4326, 9603, null, 664, 3),
		new PeDBbuiltinGeogtran(108881, "Katanga_1955_To_RGRDC_2005_1", 4695, 4046, 9603, null, 667, 3),
		new PeDBbuiltinGeogtran(108882, "Katanga_1955_To_WGS_1984_1", 4695, 4326, 9603, null, 670, 3),
		new PeDBbuiltinGeogtran(108883, "Katanga_1955_To_RGRDC_2005_2", 4695, 4046, 9636, null, 673, 10),
		new PeDBbuiltinGeogtran(108884, "Katanga_1955_To_WGS_1984_2", 4695, 4326, 9636, null, 683, 10),
		new PeDBbuiltinGeogtran(108885, "Chua_To_SIRGAS_2000_1", 4224, 4674, 9603, null, 693, 3),
		new PeDBbuiltinGeogtran(108886, "Chua_To_WGS_1984_3", 4224, 4326, 9603, null, 696, 3),
		new PeDBbuiltinGeogtran(108887, "SREF98_To_ETRS_1989_1", 4075, 4258, 9603, null, 699, 3),
		new PeDBbuiltinGeogtran(108888, "SREF98_To_WGS_1984_1", 4075, 4326, 9603, null, 702, 3),
		new PeDBbuiltinGeogtran(108889, "ED_1987_To_ETRS_1989_1", 4231, 4258, 9606, null, 705, 7),
		new PeDBbuiltinGeogtran(108890, "REGCAN95_To_WGS_1984_1", 4081, 4326, 9603, null, 712, 3)
	};

	/**
	 * Parameter codes, read over the range a list row names. In this table the count follows the
	 * method code. Rows with 9603 take the three codes 100040 to 100042. Rows with 9606 or 9607
	 * add 100043 to 100046. Rows with 9636 append 100048 to 100050 after those seven, skipping
	 * 100047. Rows with 109601 take none. The block comments carry row names only for readers, so
	 * a block's position, not its label, decides which row it belongs to. A block placed out of
	 * order silently pairs with the wrong row.
	 */
	static int[] pcodes = {
		// Graciosa_1948_To_WGS_1984_1_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Graciosa_1948_To_WGS_1984_2_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Graciosa_1948_To_WGS_1984_3_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Graciosa_1948_To_WGS_1984_4_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Graciosa_1948_To_WGS_1984_5_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Graciosa_1948_To_WGS_1984_6_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// S_JTSK_To_ETRS_1989_4
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// S_JTSK_To_WGS_1984_4
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// S_JTSK_To_ETRS_1989_3
		100040, 100041, 100042, 100043, 100044, 100045, 100046, 100048, 100049, 100050,

		// DOS_1968_To_WGS_1984
		100040, 100041, 100042,

		// Estonia_1937_To_WGS_1984_NGA
		100040, 100041, 100042,

		// Fort_Thomas_1955_To_WGS_1984
		100040, 100041, 100042,

		// GUX_1_To_WGS_1984
		100040, 100041, 100042,

		// Hermannskogel_To_WGS_1984
		100040, 100041, 100042,

		// Voirol_Unifie_1960_Grad_To_WGS_1984
		100040, 100041, 100042,

		// LC5_1961_To_WGS_1984
		100040, 100041, 100042,

		// South_Asia_Singapore_To_WGS_1984
		100040, 100041, 100042,

		// S_JTSK_To_WGS_1984_NGA
		100040, 100041, 100042,

		// Estonia_1937_To_ETRS_1989
		100040, 100041, 100042,

		// ED_1950_To_WGS_1984_9
		100040, 100041, 100042,

		// D48_To_ETRS_1989
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Voirol_1875_Grad_To_WGS_1984
		100040, 100041, 100042,

		// Merchich_Degree_To_WGS_1984
		100040, 100041, 100042,

		// ITRF_2000_To_WGS_1984
		100040, 100041, 100042,

		// ITRF_2000_To_NAD_1983_HARN
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// WGS_1984_(ITRF00)_To_NAD_1983_HARN
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Ocotepeque_1935_To_WGS_1984_RN
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Ocotepeque_1935_To_WGS_1984_3PAR
		100040, 100041, 100042,

		// MONREF_1997_To_MSK_1942_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MONREF_1997_To_MSK_1942_2
		100040, 100041, 100042,

		// MONREF_1997_To_Pulkovo_1942_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MONREF_1997_To_Pulkovo_1942_2
		100040, 100041, 100042,

		// MAGNA_To_SIRGAS
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_1_3par
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_2_3par
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_3_3par
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_4_3par
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_5_3par
		100040, 100041, 100042,

		// Graciosa_1948_To_WGS_1984_6_3par
		100040, 100041, 100042,

		// Guam_1963_To_WGS_1984_Saipan
		100040, 100041, 100042,

		// NAD_1983_HARN_To_WGS_1984_Saipan
		100040, 100041, 100042,

		// Pohnpei_To_WGS_1984
		100040, 100041, 100042,

		// NAD_1983_HARN_PACP00_MARP00_To_WGS_1984
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_2007
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_2007
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Zahodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Zahodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Severovzhodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Severovzhodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Jugovzhodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Jugovzhodna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Stajerska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Stajerska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Gorenjska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Gorenjska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Osrednja_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Osrednja_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Dolenjska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Dolenjska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Juzna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Juzna_Slovenia
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Primorska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Primorska
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_ETRS_1989_Pomurje
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// D48_To_WGS_1984_Pomurje
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Mean
		100040, 100041, 100042,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Hawaii
		100040, 100041, 100042,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Kauai
		100040, 100041, 100042,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Maui
		100040, 100041, 100042,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Oahu
		100040, 100041, 100042,

		// ED_1950_To_WGS_1984_NGA_7PAR
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// OSGB_1936_To_WGS_1984_NGA_7PAR
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Hong_Kong_1980_To_ITRF_1996
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Carthage_Grad_To_Carthage, Voirol_1875_Grad_To_Voirol_1875 and
		// Voirol_1879_Grad_To_Voirol_1879 take no parameters

		// Observatorio_Meteorologico_1939_To_PTRA08_1_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_PTRA08_2_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_PTRA08_3_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_PTRA08_1_3par
		100040, 100041, 100042,

		// Observatorio_Meteorologico_1939_To_PTRA08_2_3par
		100040, 100041, 100042,

		// Observatorio_Meteorologico_1939_To_PTRA08_3_3par
		100040, 100041, 100042,

		// Observatorio_Meteorologico_1939_To_WGS_1984_1_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_WGS_1984_2_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_WGS_1984_3_7par
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Observatorio_Meteorologico_1939_To_WGS_1984_1_3par
		100040, 100041, 100042,

		// Observatorio_Meteorologico_1939_To_WGS_1984_2_3par
		100040, 100041, 100042,

		// Observatorio_Meteorologico_1939_To_WGS_1984_3_3par
		100040, 100041, 100042,

		// Amersfoort_To_ETRS_1989_6
		100040, 100041, 100042, 100043, 100044, 100045, 100046, 100048, 100049, 100050,

		// Amersfoort_To_WGS_1984_2008_MB
		100040, 100041, 100042, 100043, 100044, 100045, 100046, 100048, 100049, 100050,

		// Amersfoort_To_ETRS_1989_5
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Amersfoort_To_WGS_1984_4
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// RGM_2004_To_WGS_1984_1
		100040, 100041, 100042,

		// RGSPM_2006_To_WGS_1984_1
		100040, 100041, 100042,

		// Cadastre_1997_To_RGM_2004_1
		100040, 100041, 100042,

		// Cadastre_1997_To_WGS_1984_1
		100040, 100041, 100042,

		// HD1909_To_WGS_1984_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// TWD_1997_To_WGS_1984_1
		100040, 100041, 100042,

		// IGRS_To_WGS_1984_1
		100040, 100041, 100042,

		// ED_1987_To_WGS_1984_2
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// ED_1950_To_WGS_1984_32
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_ETRS_1989_3
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_WGS_1984_5
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_WGS_1984_9
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_2
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_3
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_4
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_5
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_6
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_7
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_8
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_9
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_10
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_Slovenia_1996_11
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_WGS_1984_1
		100040, 100041, 100042,

		// MGI_1901_To_ETRS_1989_2
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_WGS_1984_4
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// MGI_1901_To_WGS_1984_6
		100040, 100041, 100042,

		// PSAD_1956_To_SIRGAS_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Chua_To_WGS_1984_2
		100040, 100041, 100042,

		// PSAD_1956_To_WGS_1984_14
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// Arc_1960_To_WGS_1984_4
		100040, 100041, 100042,

		// RGRDC_2005_To_WGS_1984_1
		100040, 100041, 100042,

		// Katanga_1955_To_RGRDC_2005_1
		100040, 100041, 100042,

		// Katanga_1955_To_WGS_1984_1
		100040, 100041, 100042,

		// Katanga_1955_To_RGRDC_2005_2
		100040, 100041, 100042, 100043, 100044, 100045, 100046, 100048, 100049, 100050,

		// Katanga_1955_To_WGS_1984_2
		100040, 100041, 100042, 100043, 100044, 100045, 100046, 100048, 100049, 100050,

		// Chua_To_SIRGAS_2000_1
		100040, 100041, 100042,

		// Chua_To_WGS_1984_3
		100040, 100041, 100042,

		// SREF98_To_ETRS_1989_1
		100040, 100041, 100042,

		// SREF98_To_WGS_1984_1
		100040, 100041, 100042,

		// ED_1987_To_ETRS_1989_1
		100040, 100041, 100042, 100043, 100044, 100045, 100046,

		// REGCAN95_To_WGS_1984_1
		100040, 100041, 100042,
	};

	/**
	 * Parameter values, aligned element for element with pcodes, so pvalues[i] is the value for
	 * the code pcodes[i]. Take S_JTSK_To_ETRS_1989_3, whose row starts at 56 with 10 parameters.
	 * Offsets 56 to 62 pair 100040 to 100046 with 558.7 through 5.74, and offset 63 pairs 100048
	 * with 3977358.114. Several rows hold identical runs, such as D48_To_ETRS_1989 at 99 and
	 * D48_To_WGS_1984 at 106. Each still has its own copy at its own offset, so editing one leaves
	 * the other unchanged. All-zero runs, such as ITRF_2000_To_WGS_1984 at 119, still occupy three
	 * slots. Integer literals like 230 widen to double here.
	 */
	static double[] pvalues = {
		// Graciosa_1948_To_WGS_1984_1_7par
		-185.391, 122.266, 35.989, 0.12, 3.18, 2.046, -1.053,

		// Graciosa_1948_To_WGS_1984_2_7par
		-76.822, 257.457, -12.817, 2.136, -0.033, -2.392, -0.031,

		// Graciosa_1948_To_WGS_1984_3_7par
		-210.371, 49.768, 0.808, -2.036, 3.046, 3.709, 0.934,

		// Graciosa_1948_To_WGS_1984_4_7par
		-364.422, 243.651, 274.822, 5.477, 12.092, 1.538, 2.243,

		// Graciosa_1948_To_WGS_1984_5_7par
		-201.545, 109.048, 32.218, -0.286, 3.471, 2.443, 0.309,

		// Graciosa_1948_To_WGS_1984_6_7par
		-216.355, 107.044, 48.015, -0.204, 4.158, 2.605, 0.297,

		// S_JTSK_To_ETRS_1989_4
		485.0, 169.5, 483.8, 7.786, 4.398, 4.103, 0,

		// S_JTSK_To_WGS_1984_4
		485.0, 169.5, 483.8, 7.786, 4.398, 4.103, 0,

		// S_JTSK_To_ETRS_1989_3
		558.7, 68.8, 452.2, -8.025, -4.105, -4.295, 5.74, 3977358.114, 1407223.203, 4765441.589,

		// DOS_1968_To_WGS_1984
		230, -199, -752,

		// Estonia_1937_To_WGS_1984_NGA
		374, 150, 588,

		// Fort_Thomas_1955_To_WGS_1984
		-7, 215, 225,

		// GUX_1_To_WGS_1984
		252, -209, -751,

		// Hermannskogel_To_WGS_1984
		682, -203, 480,

		// Voirol_Unifie_1960_Grad_To_WGS_1984
		-123, -206, 219,

		// LC5_1961_To_WGS_1984
		42, 124, 147,

		// South_Asia_Singapore_To_WGS_1984
		7, -10, -26,

		// S_JTSK_To_WGS_1984_NGA
		589, 76, 480,

		// Estonia_1937_To_ETRS_1989
		372.87, 149.23, 585.29,

		// ED_1950_To_WGS_1984_9
		-117, -132, -164,

		// D48_To_ETRS_1989
		426.62, 142.62, 460.09, 4.98, 4.49, -12.42, -17.1,

		// D48_To_WGS_1984
		426.62, 142.62, 460.09, 4.98, 4.49, -12.42, -17.1,

		// Voirol_1875_Grad_To_WGS_1984
		-73, -247, 227,

		// Merchich_Degree_To_WGS_1984
		31, 146, 47,

		// ITRF_2000_To_WGS_1984
		0, 0, 0,

		// ITRF_2000_To_NAD_1983_HARN
		0.9956, -1.9013, -0.5215, 0.025915, 0.009426, 0.011599, 0.00062,

		// WGS_1984_(ITRF00)_To_NAD_1983_HARN
		0.9956, -1.9013, -0.5215, 0.025915, 0.009426, 0.011599, 0.00062,

		// Ocotepeque_1935_To_WGS_1984_RN
		6.41, -49.05, -11.28, 1.5657, 0.5242, 6.9718, -5.7649,

		// Ocotepeque_1935_To_WGS_1984_3PAR
		205, 96, -98,

		// MONREF_1997_To_MSK_1942_1
		78.0421780299, 204.5186132514, 77.449861533, -1.7736709695, 3.3197917322, -1.0426077127, -4.95105766,

		// MONREF_1997_To_MSK_1942_2
		-12.6212134867, 138.667639968, 73.9961390849,

		// MONREF_1997_To_Pulkovo_1942_1
		78.0421780299, 204.5186132514, 77.449861533, -1.7736709695, 3.3197917322, -1.0426077127, -4.95105766,

		// MONREF_1997_To_Pulkovo_1942_2
		-12.6212134867, 138.667639968, 73.9961390849,

		// MAGNA_To_SIRGAS
		0, 0, 0,

		// Graciosa_1948_To_WGS_1984_1_3par
		-105.679, 166.1, -37.322,

		// Graciosa_1948_To_WGS_1984_2_3par
		-105.377, 165.769, -36.965,

		// Graciosa_1948_To_WGS_1984_3_3par
		-105.359, 165.804, -37.05,

		// Graciosa_1948_To_WGS_1984_4_3par
		-105.531, 166.39, -37.326,

		// Graciosa_1948_To_WGS_1984_5_3par
		-105.756, 165.972, -37.313,

		// Graciosa_1948_To_WGS_1984_6_3par
		-106.235, 166.236, -37.768,

		// Guam_1963_To_WGS_1984_Saipan
		59.935, 118.4, -10.871,

		// NAD_1983_HARN_To_WGS_1984_Saipan
		1.2, 0.4, 0.55,

		// Pohnpei_To_WGS_1984
		-89.121, -348.182, 260.871,

		// NAD_1983_HARN_PACP00_MARP00_To_WGS_1984
		-0.9102, 2.0141, 0.5602, -0.029039, -0.010065, -0.010101, 0,

		// D48_To_ETRS_1989_2007
		-409.520465, -72.191827, -486.872387, 3.08625, 5.468945, -11.02037, -17.919456,

		// D48_To_WGS_1984_2007
		-409.520465, -72.191827, -486.872387, 3.08625, 5.468945, -11.02037, -17.919456,

		// D48_To_ETRS_1989_Zahodna_Slovenia
		-315.352931, -186.253842, -499.603434, 6.446475, 8.131219, -13.208894, -23.448627,

		// D48_To_WGS_1984_Zahodna_Slovenia
		-315.352931, -186.253842, -499.603434, 6.446475, 8.131219, -13.208894, -23.448627,

		// D48_To_ETRS_1989_Severovzhodna_Slovenia
		-464.923389, 21.456739, -504.499613, -0.402796, 4.228767, -9.954933, -12.795283,

		// D48_To_WGS_1984_Severovzhodna_Slovenia
		-464.923389, 21.456739, -504.499613, -0.402796, 4.228767, -9.954933, -12.795283,

		// D48_To_ETRS_1989_Jugovzhodna_Slovenia
		-459.947808, -82.224279, -458.755555, 3.565429, 3.700405, -10.860587, -15.507373,

		// D48_To_WGS_1984_Jugovzhodna_Slovenia
		-459.947808, -82.224279, -458.755555, 3.565429, 3.700405, -10.860587, -15.507373,

		// D48_To_ETRS_1989_Stajerska
		-439.481548, 11.748185, -494.977936, 0.026815, 4.656409, -10.155824, -16.269825,

		// D48_To_WGS_1984_Stajerska
		-439.481548, 11.748185, -494.977936, 0.026815, 4.656409, -10.155824, -16.269825,

		// D48_To_ETRS_1989_Gorenjska
		-281.493395, -45.98263, -537.512746, 2.57094, 9.648137, -10.759628, -26.464974,

		// D48_To_WGS_1984_Gorenjska
		-281.493395, -45.98263, -537.512746, 2.57094, 9.648137, -10.759628, -26.464974,

		// D48_To_ETRS_1989_Osrednja_Slovenia
		-400.603839, -90.679824, -472.247864, 3.26144, 5.263217, -11.837473, -20.022307,

		// D48_To_WGS_1984_Osrednja_Slovenia
		-400.603839, -90.679824, -472.247864, 3.26144, 5.263217, -11.837473, -20.022307,

		// D48_To_ETRS_1989_Dolenjska
		-468.611644, -81.420064, -445.219731, 3.83941, 3.262328, -10.566926, -16.132504,

		// D48_To_WGS_1984_Dolenjska
		-468.611644, -81.420064, -445.219731, 3.83941, 3.262328, -10.566926, -16.132504,

		// D48_To_ETRS_1989_Juzna_Slovenia
		-427.888553, -105.559998, -510.911367, 4.992818, 5.898563, -10.306816, -12.431354,

		// D48_To_WGS_1984_Juzna_Slovenia
		-427.888553, -105.559998, -510.911367, 4.992818, 5.898563, -10.306816, -12.431354,

		// D48_To_ETRS_1989_Primorska
		-355.803451, -274.321338, -462.96856, 9.087389, 6.490416, -14.502467, -20.888271,

		// D48_To_WGS_1984_Primorska
		-355.803451, -274.321338, -462.96856, 9.087389, 6.490416, -14.502467, -20.888271,

		// D48_To_ETRS_1989_Pomurje
		-524.43125, -3.301198, -519.006791, -0.013132, 3.119715, -10.232694, -4.185096,

		// D48_To_WGS_1984_Pomurje
		-524.43125, -3.301198, -519.006791, -0.013132, 3.119715, -10.232694, -4.185096,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Mean
		201, -228, -346,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Hawaii
		229, -222, -348,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Kauai
		185, -233, -337,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Maui
		205, -233, -355,

		// Old_Hawaiian_Intl_1924_To_WGS_1984_Oahu
		198, -226, -347,

		// ED_1950_To_WGS_1984_NGA_7PAR
		-102, -102, -129, 0.413, -0.184, 0.385, 2.4664,

		// OSGB_1936_To_WGS_1984_NGA_7PAR
		446, -99, 544, -0.945, -0.261, -0.435, -20.8927,

		// Hong_Kong_1980_To_ITRF_1996
		-162.619, -276.959, -161.764, -0.067753, 2.243648, 1.158828, -1.094246,

		// Carthage_Grad_To_Carthage, Voirol_1875_Grad_To_Voirol_1875 and
		// Voirol_1879_Grad_To_Voirol_1879 take no parameters

		// Observatorio_Meteorologico_1939_To_PTRA08_1_7par
		-487.978, -226.275, 102.787, -0.743, 1.677, 2.087, 1.485,

		// Observatorio_Meteorologico_1939_To_PTRA08_2_7par
		-511.151, -181.269, 139.609, 1.05, 2.703, 1.798, 3.071,

		// Observatorio_Meteorologico_1939_To_PTRA08_3_7par
		-1333.976, -487.235, 945.031, 6.674, 35.963, 20.438, -11.187,

		// Observatorio_Meteorologico_1939_To_PTRA08_1_3par
		-423.058, -172.868, 83.772,

		// Observatorio_Meteorologico_1939_To_PTRA08_2_3par
		-423.053, -172.871, 83.771,

		// Observatorio_Meteorologico_1939_To_PTRA08_3_3par
		-423.024, -172.923, 83.83,

		// Observatorio_Meteorologico_1939_To_WGS_1984_1_7par
		-487.978, -226.275, 102.787, -0.743, 1.677, 2.087, 1.485,

		// Observatorio_Meteorologico_1939_To_WGS_1984_2_7par
		-511.151, -181.269, 139.609, 1.05, 2.703, 1.798, 3.071,

		// Observatorio_Meteorologico_1939_To_WGS_1984_3_7par
		-1333.976, -487.235, 945.031, 6.674, 35.963, 20.438, -11.187,

		// Observatorio_Meteorologico_1939_To_WGS_1984_1_3par
		-423.058, -172.868, 83.772,

		// Observatorio_Meteorologico_1939_To_WGS_1984_2_3par
		-423.053, -172.871, 83.771,

		// Observatorio_Meteorologico_1939_To_WGS_1984_3_3par
		-423.024, -172.923, 83.83,

		// Amersfoort_To_ETRS_1989_6
		593.0248, 25.9984, 478.7459, 0.3989573882431337, -0.3439878173782826, 1.877401639980446, 4.0725, 3903453.1482, 368135.3134, 5012970.3051,

		// Amersfoort_To_WGS_1984_2008_MB
		593.0248, 25.9984, 478.7459, 0.3989573882431337, -0.3439878173782826, 1.877401639980446, 4.0725, 3903453.1482, 368135.3134, 5012970.3051,

		// Amersfoort_To_ETRS_1989_5
		565.4171, 50.3319, 465.5524, 0.3989573882431337, -0.3439878173782826, 1.877401639980446, 4.0725,

		// Amersfoort_To_WGS_1984_4
		565.4171, 50.3319, 465.5524, 0.3989573882431337, -0.3439878173782826, 1.877401639980446, 4.0725,

		// RGM_2004_To_WGS_1984_1
		0, 0, 0,

		// RGSPM_2006_To_WGS_1984_1
		0, 0, 0,

		// Cadastre_1997_To_RGM_2004_1
		-381.788, -57.501, -256.673,

		// Cadastre_1997_To_WGS_1984_1
		-381.788, -57.501, -256.673,

		// HD1909_To_WGS_1984_1
		595.48, 121.69, 515.35, -4.115, 2.9383, -0.853, -3.408,

		// TWD_1997_To_WGS_1984_1
		0, 0, 0,

		// IGRS_To_WGS_1984_1
		0, 0, 0,

		// ED_1987_To_WGS_1984_2
		-83.11, -97.38, -117.22, 0.005693, -0.04469, 0.04428, 0.1218,

		// ED_1950_To_WGS_1984_32
		-83.11, -97.38, -117.22, 0.005693, -0.04469, 0.04428, 0.1218,

		// MGI_1901_To_ETRS_1989_3
		426.9, 142.6, 460.1, 4.91, 4.49, -12.42, 17.1,

		// MGI_1901_To_WGS_1984_5
		426.9, 142.6, 460.1, 4.91, 4.49, -12.42, 17.1,

		// MGI_1901_To_Slovenia_1996_1
		409.545, 72.164, 486.872, -3.085957, -5.46911, 11.020289, 17.919665,

		// MGI_1901_To_WGS_1984_9
		409.545, 72.164, 486.872, -3.085957, -5.46911, 11.020289, 17.919665,

		// MGI_1901_To_Slovenia_1996_2
		315.393, 186.223, 499.609, -6.445954, -8.131631, 13.208641, 23.449046,

		// MGI_1901_To_Slovenia_1996_3
		464.939, -21.478, 504.497, 0.403, -4.228747, 9.954942, 12.795378,

		// MGI_1901_To_Slovenia_1996_4
		459.968, 82.193, 458.756, -3.565234, -3.700593, 10.860523, 15.507563,

		// MGI_1901_To_Slovenia_1996_5
		427.914, 105.528, 510.908, -4.992523, -5.898813, 10.306673, 12.431493,

		// MGI_1901_To_Slovenia_1996_6
		468.63, 81.389, 445.221, -3.839242, -3.262525, 10.566866, 16.132726,

		// MGI_1901_To_Slovenia_1996_7
		439.5, -11.77, 494.976, -0.026585, -4.65641, 10.155824, 16.270002,

		// MGI_1901_To_Slovenia_1996_8
		524.442, 3.275, 519.002, 0.013287, -3.119714, 10.232693, 4.184981,

		// MGI_1901_To_Slovenia_1996_9
		281.529, 45.963, 537.515, -2.570437, -9.648271, 10.759507, 26.465548,

		// MGI_1901_To_Slovenia_1996_10
		355.845, 274.282, 462.979, -9.086933, -6.491055, 14.502181, 20.888647,

		// MGI_1901_To_Slovenia_1996_11
		400.629, 90.651, 472.249, -3.261138, -5.263404, 11.83739, 20.022676,

		// MGI_1901_To_WGS_1984_1
		682, -203, 480,

		// MGI_1901_To_ETRS_1989_2
		551.7, 162.9, 467.9, 6.04, 1.96, -11.38, -4.82,

		// MGI_1901_To_WGS_1984_4
		551.7, 162.9, 467.9, 6.04, 1.96, -11.38, -4.82,

		// MGI_1901_To_WGS_1984_6
		695.5, -216.6, 491.1,

		// PSAD_1956_To_SIRGAS_1
		-60.31, 245.935, 31.008, -12.324, -3.755, 7.37, 0.447,

		// Chua_To_WGS_1984_2
		-143.87, 243.37, -33.52,

		// PSAD_1956_To_WGS_1984_14
		-60.31, 245.935, 31.008, -12.324, -3.755, 7.37, 0.447,

		// Arc_1960_To_WGS_1984_4
		-153, -5, -292,

		// RGRDC_2005_To_WGS_1984_1
		0, 0, 0,

		// Katanga_1955_To_RGRDC_2005_1
		-103.746, -9.614, -255.95,

		// Katanga_1955_To_WGS_1984_1
		-103.746, -9.614, -255.95,

		// Katanga_1955_To_RGRDC_2005_2
		-102.283, -10.277, -257.396, -3.976, -0.002, -6.203, 12.315, 5580868.818, 2826402.46, -1243557.996,

		// Katanga_1955_To_WGS_1984_2
		-102.283, -10.277, -257.396, -3.976, -0.002, -6.203, 12.315, 5580868.818, 2826402.46, -1243557.996,

		// Chua_To_SIRGAS_2000_1
		-144.35, 242.88, -33.2,

		// Chua_To_WGS_1984_3
		-144.35, 242.88, -33.2,

		// SREF98_To_ETRS_1989_1
		0, 0, 0,

		// SREF98_To_WGS_1984_1
		0, 0, 0,

		// ED_1987_To_ETRS_1989_1
		-83.11, -97.38, -117.22, 0.00569290865241986, -0.04469758351374578, 0.04428505390125159, 0.1218,

		// REGCAN95_To_WGS_1984_1
		0, 0, 0,
	};
}
