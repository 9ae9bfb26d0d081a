package com.renletix.activities.businessdata;

/**
 * One place of the nearby-services data, as the AR and map screens parse it from the location
 * records; DistanceTo is the device's distance to it in meters, filled in after parsing.
 */
public class BusinessData {
    public int BusinessID;
    public String Name;
    public String City;
    public String StreetAddress;
    public double Longitude;
    public double Latitude;
    public int PictureType;
    public int ServiceID;
    public double DistanceTo;
}
