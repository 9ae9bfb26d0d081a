/*
 * Static helpers that read device and network facts through Android system services and java.net:
 * the first non-loopback IP address, whether mobile data or Wi-Fi is connected, the GSM cell id,
 * the last known fine-accuracy location and a device identifier. The class has no fields, so the
 * methods share no state and can be called in any order. Most of them take a Context only to reach
 * a system service. Several catch exceptions, print the stack trace and return null instead of
 * throwing.
 */
package com.renletix.common.log;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Enumeration;

public class InfoTool
{
	/**
	 * Walks every interface and each of its addresses in enumeration order and returns the first
	 * that is not loopback. That result may be IPv4 or IPv6 text, depending on which address comes
	 * first. It is null when no such address exists or the interface list cannot be read.
	 */
	public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                    	String ip=inetAddress.getHostAddress().toString();
                    	Log.i("", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
	
	/**
	 * Mobile is checked before Wi-Fi, so with both connected the result is 4. Wi-Fi alone gives 2,
	 * and neither gives 0.
	 */
	public static int getConnectionType(Context _context)
	{
        int _ConnectionType = 0;
        ConnectivityManager connectManager = (ConnectivityManager) _context.getSystemService(_context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState() ==
        	NetworkInfo.State.CONNECTED)
        {
        	_ConnectionType = 4;
        }
        else if (connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
                  NetworkInfo.State.CONNECTED)
       	{
       		_ConnectionType = 2;
       	}
       	
       	return _ConnectionType;
	}

	public static int getCellID(Context _context)
	{
		TelephonyManager tm = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
		
		CellLocation cellLocation = tm.getCellLocation();
		// instanceof is false for null, so a missing cell location and a non-GSM one both become
		// null here.
		GsmCellLocation location = cellLocation instanceof GsmCellLocation ? (GsmCellLocation) cellLocation : null;

		// A missing or non-GSM cell location gives -1 instead of a cell id.
		if(location == null)
		{
			return -1;
		}
		else
		{
			return location.getCid();
		}
	}

	public static String getDownLoadSpeed()
	{
		String _DownLoadSpeed = "0";
		
		try
		{
			
		}
		catch(Exception er)
		{
			er.printStackTrace();
			_DownLoadSpeed = "Error";
		}
		
		return _DownLoadSpeed;
	}
	
	/**
	 * Asks for the best enabled provider that meets fine accuracy and returns that provider's
	 * cached last fix rather than a fresh one. The result is null when nothing is cached or any
	 * step throws.
	 */
	public static Location getLocation(Context _context)
	{
		Location _location = null;
		
	    try
	    {
	    	LocationManager locationManager=(LocationManager) _context.getSystemService(Context.LOCATION_SERVICE);
	        Criteria crit=new Criteria();
	        crit.setAccuracy(Criteria.ACCURACY_FINE);
	        _location = locationManager.getLastKnownLocation(locationManager.getBestProvider(crit, true));
	    }
		catch(Exception er)
		{
			er.printStackTrace();
		}
		
		return _location;
	}
	
	public static String getUDID(Context _context)
	{
		TelephonyManager mPhone = (TelephonyManager) (_context).getSystemService(Context.TELEPHONY_SERVICE);
		
          // Only a null device id triggers the fallback below; a non-null one is returned
          // unchanged.
          String _UDID = mPhone.getDeviceId();  
          
          // Without a device id, derive one from an MD5 hash of the Wi-Fi MAC address and fixed values
          if(_UDID == null){
           try
           {
              WifiManager wm = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
              String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
              
              String m_szBTMAC = "111";
              
              String m_szAndroidID = "777";

              String m_szImei = "88";
            
              String m_szDevIDShort = "35";
                // The other four parts are fixed text, so the hash input differs between devices
                // only through the Wi-Fi MAC text.
                String m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID + m_szWLANMAC + m_szBTMAC;
              // compute md5
                MessageDigest m = null;
                try{
                    m = MessageDigest.getInstance("MD5");
                } catch (Exception er){
                	er.printStackTrace();
                }
                m .update(m_szLongID.getBytes(), 0, m_szLongID.length());
                // An MD5 digest is 16 bytes, so the finished id is 32 hexadecimal characters.
                byte p_md5Data[] = m .digest();
                
                // hex-encode the digest
                String m_szUniqueID = "";
                int i;
                for ( i=0; i<p_md5Data.length; i++) {
                    // Masking turns a negative byte into 0..255, so -1 becomes 255 and prints as
                    // ff. Values up to 0xF get a leading zero, so 10 prints as 0a, which keeps
                    // exactly two characters per byte.
                    int b = (0xFF & p_md5Data[i]);
                    if (b <= 0xF)
                        m_szUniqueID+="0";
                    m_szUniqueID+=Integer.toHexString(b);
                } 
                
                // Uppercasing makes 0a into 0A, so the id uses only digits and A-F.
                m_szUniqueID =m_szUniqueID.toUpperCase();
            	_UDID = m_szUniqueID;
           }catch (Exception ee){
			ee.printStackTrace();
			// Any failure in the fallback makes the method return null rather than a partial id.
			_UDID = null;
		   }
          }
	 
		return _UDID;
	}
	
	
	
}
