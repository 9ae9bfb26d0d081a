package com.renletix.activities.businessdata;

/**
 * One place record of the location data (ActivityBase.getLocationData), as the AR and map screens
 * parse it: its fields in record order, and the distance from the device that they fill in.
 */
public class BusinessData {
	/** The record's field offset in the text. */
	public int BusinessID;
	public String Name;
	public String City;
	public String StreetAddress;
	public double Longitude;
	public double Latitude;
	/** The panel picture code (ARBubble.BUBBLE_PIX_*). */
	public int PictureType;
	public int ServiceID;
	/** Meters from the device; 0 when either point is outside the served area. */
	public double DistanceTo;
}
