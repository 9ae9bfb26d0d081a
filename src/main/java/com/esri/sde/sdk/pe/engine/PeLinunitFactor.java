/*
 * Constants giving the length of each linear unit in meters, so that multiplying a value in a unit
 * by its factor yields meters; for example, 10 feet times PE_U_FOOT_FACTOR gives 3.048 meters.
 * Dividing by a factor converts meters back to that unit. The class holds only these constants and
 * no behavior.
 */
package com.esri.sde.sdk.pe.engine;

/**
 * PE: linunit factors
 *
 */

public final class PeLinunitFactor
{

	// PE_U_METER_FACTOR is always 1.0. Don't change it.
	public static final double PE_U_METER_FACTOR = 1.0;

	// Units based on the International Meter
	public static final double PE_U_KILOMETER_FACTOR = 1000.0;
	public static final double PE_U_DECIMETER_FACTOR = 0.1;
	public static final double PE_U_CENTIMETER_FACTOR = 0.01;
	public static final double PE_U_MILLIMETER_FACTOR = 0.001;
	/**
	 * The foot-based units below follow from the foot: a yard is 3 feet (0.9144), a rod is 16.5
	 * feet (5.0292), a chain is 66 feet (20.1168), and a link is a hundredth of a chain
	 * (0.201168).
	 */
	public static final double PE_U_FOOT_FACTOR = 0.3048;
	public static final double PE_U_YARD_FACTOR = 0.9144;
	public static final double PE_U_ROD_FACTOR = 5.0292;
	public static final double PE_U_CHAIN_FACTOR = 20.1168;
	public static final double PE_U_LINK_FACTOR = 0.201168;
	/**
	 * The statute mile is 5280 feet, so 5280 times 0.3048 gives 1609.344.
	 */
	public static final double PE_U_MILE_STATUTE_FACTOR = 1609.344;
	public static final double PE_U_NAUTICAL_MILE_FACTOR = 1852.0;
	public static final double PE_U_NAUTICAL_MILE_UK_FACTOR = 1853.184;
	public static final double PE_U_NAUTICAL_MILE_US_FACTOR = 1853.248;

	/**
	 * The KM150 factor is 150 kilometers, and the fathom is 6 feet (6 times 0.3048 gives 1.8288).
	 */
	public static final double PE_U_KM150_FACTOR = 150000.0;
	public static final double PE_U_INCH_FACTOR = 0.0254;
	public static final double PE_U_FATHOM_FACTOR = 1.8288;

	// The U.S. equivalents to the Meter-based units
	public static final double PE_U_INCH_US_FACTOR = 0.025400050800101603;
	/**
	 * The U.S. units keep the same ratios to the U.S. foot; for example, the U.S. inch is the U.S.
	 * foot divided by 12.
	 */
	public static final double PE_U_ROD_US_FACTOR = 5.029210058420118;
	public static final double PE_U_CHAIN_US_FACTOR = 20.11684023368047;
	public static final double PE_U_LINK_US_FACTOR = 0.2011684023368047;
	public static final double PE_U_FOOT_US_FACTOR = 0.30480060960121924;
	public static final double PE_U_YARD_US_FACTOR = 0.9144018288036576;
	public static final double PE_U_MILE_US_FACTOR = 1609.3472186944375;
	public static final double PE_U_KM50_FACTOR = 5.0E04;

	/**
	 * Within each family below, the chain is 66 feet, the link is a hundredth of a chain, and the
	 * yard is 3 feet; for example, the Sears chain divided by 66 gives the Sears foot.
	 */
	public static final double PE_U_CHAIN_SEARS_FACTOR = 20.116765121552632;
	public static final double PE_U_LINK_SEARS_FACTOR = 0.2011676512155263;
	public static final double PE_U_FOOT_SEARS_FACTOR = 0.3047994715386762;
	public static final double PE_U_YARD_SEARS_FACTOR = 0.9143984146160287;
	/**
	 * The truncated Sears 1922 foot is the truncated chain divided by 66, which gives
	 * 0.304799333...
	 */
	public static final double PE_U_CHAIN_SEARS_1922_TRUNC_FACTOR = 20.116756;
	public static final double PE_U_LINK_SEARS_1922_TRUNC_FACTOR = 0.20116756;
	public static final double PE_U_FOOT_SEARS_1922_TRUNC_FACTOR = 0.30479933333333337;
	public static final double PE_U_YARD_SEARS_1922_TRUNC_FACTOR = 0.914398;

	public static final double PE_U_FOOT_1865_FACTOR = 0.30480083333333335;

	public static final double PE_U_FOOT_INDIAN_FACTOR = 0.30479951024814694;
	public static final double PE_U_YARD_INDIAN_FACTOR = 0.9143985307444408;

	public static final double PE_U_CHAIN_BENOIT_B_FACTOR = 20.116782494375872;
	public static final double PE_U_LINK_BENOIT_B_FACTOR = 0.2011678249437587;
	public static final double PE_U_FOOT_BENOIT_B_FACTOR = 0.30479973476327077;
	public static final double PE_U_YARD_BENOIT_B_FACTOR = 0.9143992042898124;

	/**
	 * The Clarke foot times 66 gives the Clarke chain of 20.11661949.
	 */
	public static final double PE_U_CHAIN_CLARKE_FACTOR = 20.11661949;
	public static final double PE_U_LINK_CLARKE_FACTOR = 0.2011661949;
	public static final double PE_U_FOOT_CLARKE_FACTOR = 0.304797265;
	public static final double PE_U_YARD_CLARKE_FACTOR = 0.914391795;

	public static final double PE_U_CHAIN_BENOIT_A_FACTOR = 20.1167824;
	public static final double PE_U_LINK_BENOIT_A_FACTOR = 0.201167824;
	public static final double PE_U_FOOT_BENOIT_A_FACTOR = 0.3047997333333333;
	public static final double PE_U_YARD_BENOIT_A_FACTOR = 0.9143992;

	/**
	 * The German meter is slightly longer than the meter, so its factor is just above 1.0.
	 */
	public static final double PE_U_METER_GERMAN_FACTOR = 1.0000135965;
	public static final double PE_U_FOOT_GOLD_COAST_FACTOR = 0.3047997101815088;
	public static final double PE_U_FOOT_INDIAN_1937_FACTOR = 0.30479841;
	public static final double PE_U_FOOT_INDIAN_1962_FACTOR = 0.3047996;
	public static final double PE_U_FOOT_INDIAN_1975_FACTOR = 0.3047995;
	public static final double PE_U_FOOT_BRITISH_1936_FACTOR = 0.3048007491;
	public static final double PE_U_YARD_INDIAN_1937_FACTOR = 0.91439523;
	public static final double PE_U_YARD_INDIAN_1962_FACTOR = 0.9143988;
	public static final double PE_U_YARD_INDIAN_1975_FACTOR = 0.9143985;

}
