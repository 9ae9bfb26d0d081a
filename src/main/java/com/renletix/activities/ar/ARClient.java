/*
 * Turns '#'-separated place records into BusinessData, keeps those near the device, and builds
 * ARBubble views from them. The expected order is setPix to load the shared panel bitmaps,
 * fillUpWorkingVector to fetch and parse records, assignDistancesWorkingVector to store each
 * record's distance from the device, then getBubble to wrap the records as bubbles. workingVector
 * and the cached device coordinates are the state these calls share, while the static panel
 * bitmaps are read by every ARBubble.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Log;

import com.renletix.activities.businessdata.BusinessData;
import com.renletix.common.log.Logger;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

public class ARClient
   {

   private Vector<BusinessData> workingVector = new Vector<BusinessData>();
   /**
    * Divisor in adjustAz; it stays 1 in this class, so inclination becomes checkins times 100.
    */
   int                highestCheckin = 1;

   public static Bitmap _PanelBubble;
   public static Bitmap _panelDoctors;
   public static Bitmap _panelEmergency;
   public static Bitmap _panelDantist;
   public static Bitmap _panelPharmacy;
   public static Bitmap _panelAffiliates;
   public static Bitmap _panelHospitalization;
   public static Bitmap _panelLaboratories;
   public static Bitmap _panelNature;
   public static Bitmap _panelEyes;

   /**
    * Set by assignDistancesWorkingVector and read by findDistanceTo; at 0 they fail the range
    * check there, so distances are 0 until a location is assigned.
    */
   private double       _deviceLatitude    = 0;
   private double       _deviceLongitude   = 0;

   public ARClient()
      {
      }

   /**
    * Splits on '#' and reads groups of seven fields: name, city, street, longitude, latitude,
    * picture type, service id, with longitude before latitude. For example "Clinic#Town#Main
    * 1#34.78#32.08#5001#12" yields one record with the doctors panel and service 12. Input equal
    * to "nan" in any case gives an empty vector.
    */
   public Vector<BusinessData> parseBusinessText(String businessesText)
      {
      // A new local vector is returned; the field of the same name is not touched here.
      Vector<BusinessData> workingVector = new Vector<BusinessData>();
      if (!businessesText.equalsIgnoreCase("nan"))
         {
         String[] businessStrings = businessesText.split("#");

         // A short trailing group or a bad number throws inside the try, so that group is skipped
         // and parsing goes on at the next multiple of seven.
         for (int i = 0; i < businessStrings.length; i += 7)
            {
            try
               {
               BusinessData businessData = new BusinessData();
               // BusinessID is the group's token index (0, 7, 14 and so on), not a running count.
               businessData.BusinessID = i;

               businessData.Name = businessStrings[i];

               businessData.City = businessStrings[i + 1];
               businessData.StreetAddress = businessStrings[i + 2];
               businessData.Longitude = Double.parseDouble(businessStrings[i + 3]);
               businessData.Latitude = Double.parseDouble(businessStrings[i + 4]);
               businessData.PictureType = Integer.parseInt(businessStrings[i + 5]);
               businessData.ServiceID = Integer.parseInt(businessStrings[i + 6]);

               if (RenleTixService._location != null)
                  {
                  Location destination = new Location("self");
                  destination.setLatitude(businessData.Latitude);
                  destination.setLongitude(businessData.Longitude);
                  
                  final float dist = RenleTixService._location.distanceTo(destination);
                  
                  // Only places strictly between 0 and 5000 metres from the service location are
                  // kept; with no location, every parsed record is kept.
                  if (dist > 0 && dist < 5000)
                     {
                        workingVector.add(businessData);
                     }
                  }
               else
                  {
                  workingVector.add(businessData);
                  }
               
               Logger.log("Lior: business data ---> " + i);
               Logger.log("Lior: business data ---> " + businessStrings[i + 6]);
               }
            catch (Exception e)
               {
               e.printStackTrace();
               }
            }
         }
      return workingVector;
      }

   /**
    * Clears workingVector, then replaces it with freshly parsed data; if fetching or parsing
    * throws, it returns false and the vector stays empty.
    */
   public boolean fillUpWorkingVector(Context ctx)
      {
      boolean ready = false;

      workingVector.removeAllElements();

      try
         {
         final String ret = ActivityBase.getLocationData(ctx, false);

         workingVector = parseBusinessText(ret);

         ready = true;

         }

      catch (Exception ex)
         {
         ex.printStackTrace();
         }

      return ready;
      }

   /**
    * Caches the device position and fills DistanceTo in metres on each record; returns false in
    * every case.
    */
   public boolean assignDistancesWorkingVector(Location curLoc)
      {
      boolean noData = false;

      _deviceLatitude = curLoc.getLatitude();
      _deviceLongitude = curLoc.getLongitude();

      if (workingVector != null)
         {
         for (int i = 0; i < workingVector.size(); i++)
            {
            BusinessData businessData = workingVector.elementAt(i);
            businessData.DistanceTo = findDistanceTo(businessData.Latitude, businessData.Longitude);
            Logger.log("Lior: dist: " + businessData.DistanceTo + " " + i);
            }
         }

      return noData;
      }

   /**
    * Reads the whole response as text, up to 2000 characters per read, using the platform default
    * charset; any read failure returns an empty string.
    */
   public static String getTextFromURL(String url)
      {
      String outStr = "";

      InputStream inp = Util.openHttpConnection(url);
      InputStreamReader is = new InputStreamReader(inp);

      int BUFFER_SIZE = 2000;
      String readString = "";
      char[] inputBuffer = new char[BUFFER_SIZE];

      try
         {
         int charRead = is.read(inputBuffer);
         // Read in the data from input stream, 2000 chars at a time
         while (charRead > 0)
            {
            // Convert the chars to a string
            readString = String.copyValueOf(inputBuffer, 0, charRead);
            outStr += readString;

            inputBuffer = new char[BUFFER_SIZE];
            charRead = is.read(inputBuffer);
            }
         }
      catch (Exception ex)
         {
         ex.printStackTrace();
         outStr = "";
         }
      finally
         {
         try
            {
            is.close();
            }
         catch (Exception ex)
            {
            ex.printStackTrace();
            }
         }

      return outStr;
      }

   private float findDistanceTo(double lat, double lng)
      {
      Location local;
      Location destination;
      float distanceTo;

      // Both points must lie inside latitude 29 to 40 and longitude 30 to 40, bounds excluded, or
      // 0 is returned. A device at latitude 45 gives 0 for every place, and getBubble then drops
      // them all, since it keeps only distances above 10.
      if (lat > 29 && lng > 30 && lat < 40 && lng < 40 && _deviceLatitude > 29 && _deviceLongitude > 30 && _deviceLatitude < 40
               && _deviceLongitude < 40)
         {
         local = new Location("self");
         local.setLatitude(_deviceLatitude);
         local.setLongitude(_deviceLongitude);

         destination = new Location("self");
         destination.setLatitude(lat);
         destination.setLongitude(lng);

         distanceTo = local.distanceTo(destination);
         }
      else
         {
         distanceTo = 0;
         }

      return distanceTo;
      }

   private void adjustAz(Vector v)
      {
      Enumeration e = v.elements();
      ARBubble bub;
      while (e.hasMoreElements())
         {
         bub = (ARBubble) e.nextElement();
         // Computed in integer arithmetic before storing as float; with highestCheckin at 1, 2
         // checkins give 200.
         bub.inclination = bub.checkins / highestCheckin * 100;
         Log.e("inc", "Inclination is " + bub.inclination);
         }
      }

   public void setPix()
      {                     
      // Each panel is decoded once into the static fields from ARActivity.ctx; this must run
      // before getBubble, whose setBubblePix calls read these fields.
      _PanelBubble = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_bubble, null);
      _panelDoctors = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_doctors, null);
      _panelEmergency = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_emergency, null);
      _panelDantist = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_dantist, null);
      _panelPharmacy = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_pharmacy, null);
      _panelAffiliates = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_affiliates, null);
      _panelHospitalization = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_hospitalization, null);
      _panelLaboratories = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_laboratories, null);
      _panelNature = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_nature, null);
      _panelEyes = BitmapFactory.decodeResource(ARActivity.ctx.getResources(), R.drawable.panel_eyes, null);
      }

   public Vector<ARBubble> getBubble(Location loc)
      {
      Vector<ARBubble> v = new Vector<ARBubble>();

      for (int i = 0; i < workingVector.size(); i++)
         {
         BusinessData businessData = workingVector.elementAt(i);

         ARBubble marker = new ARBubble(ARActivity.ctx);

         marker.serviceID = businessData.ServiceID;
         marker.name = businessData.Name;
         marker.city = businessData.City;
         marker.address = businessData.StreetAddress;
         marker.bubblePixType = businessData.PictureType;
         marker.location = new Location("workLocations");
         marker.location.setLatitude(businessData.Latitude);
         marker.location.setLongitude(businessData.Longitude);
         // Bearing from loc to the place, in degrees east of true north.
         marker.azimuth = loc.bearingTo(marker.location);
         marker.distance = (float) businessData.DistanceTo;

         marker.inclination = 0;
         marker.setBubblePix();

         // The check uses metres, so adjustTexts must stay after it because it divides distances
         // above 1000. Only markers with 10 < d < 5000 are returned; the rest are built and
         // dropped.
         if (marker.distance < 5000 && marker.distance > 10)
            {
            v.add(marker);
            }

         marker.adjustTexts();
         }

      adjustAz(v);
      return v;
      }
   }
