/*
 * Gathers application and device facts once, at construction, and holds them for the report
 * formats that subclasses define through getHeaders, toString and toDataFormat. The constructor
 * runs collectSessionProps, which reads the app label, install source, carrier, version, network
 * type and screen size into protected fields that subclasses read directly. Later,
 * recalcNetworkType, called from handleLaunch and handleReopen, refreshes only the network fields.
 * Two counters record messages dropped by traffic limits, and instances are obtained through
 * getStatusCollector, which delegates to InfraFactory.
 */
package com.hp.rum.mobile.statuscollector;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.hp.rum.mobile.rmactions.IRMMessage;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Provides access to application/device related information, including 
 * current network connectivity related status
 */
public abstract class StatusCollector {

	public final static String TAG = RMSettings.LOG_TAG_PREFIX + ".StatusCollector";

	protected Context      appContext = null;
	protected String       mAppName = null;
	protected String       appVersion = "";
	protected String       appVersionCode = "";
	/**
	 * Both network fields keep their previous values whenever a recalculation finds no permission
	 * or no active network; they are not reset to empty there.
	 */
	protected String       networkType = "";
	protected String       readableNetworkType = "";
	protected String       carrierName = "";
	protected String 	   screenResolution = "";
	protected ActivityManager mActivityManager = null;
	/**
	 * Set from whether SystemHelpers.isValidString accepts the installer package name, which the
	 * package manager returns as null when no installer is recorded.
	 */
	protected boolean	   isAppFromStore = false;
	protected IRMMessage   additionalMessage = null;
	/**
	 * These count messages dropped by traffic limits since they were last reported or set; a
	 * subclass clears the network count when it reports it.
	 */
	protected long thrownActsDueToTrafficRate = 0;
	protected long thrownNetsDueToTrafficRate = 0;
	protected long sessionStartTime = 0;

	

	public abstract String getHeaders();
	public abstract String toString();
	public abstract String toDataFormat();	
	
	/**
	 * When traffic limitations throw out a network message from queue,
	 * the event should be marked here.
	 */
	public void incDroppedNetMessages() {
		thrownNetsDueToTrafficRate++;
	}
	
	/**
	 * When traffic limitations throw out an activity message from queue,
	 * the event should be marked here.
	 */
	public void incDroppedActMessages() {
		thrownActsDueToTrafficRate++;
	}
	
	
	public void setThrownActsDueToTrafficRate( long thrownActsDueToTrafficRate ) {
		this.thrownActsDueToTrafficRate = thrownActsDueToTrafficRate;
	}
	
	
	public void setThrownNetsDueToTrafficRate( long thrownNetsDueToTrafficRate ) {
		this.thrownNetsDueToTrafficRate = thrownNetsDueToTrafficRate;
	}
    
    public long getSessionStartTime () {
    	return sessionStartTime;
    }
	
	/**
	 * appContext is set first and mActivityManager last, so mActivityManager is still null while
	 * collectSessionProps runs; getNumOfrunningApps depends on the later assignment.
	 */
	public StatusCollector( Context applicationContext ) {
		appContext = applicationContext;
		collectSessionProps( applicationContext );
		mActivityManager = (ActivityManager)applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
	}
	
	public static StatusCollector getStatusCollector( Context applicationContext ) {
		return InfraFactory.getStatusCollector( applicationContext );
	}
	
	/**
	 * Steps run in order, each filling its own fields. An exception not caught by an inner try
	 * stops the remaining steps and is logged, leaving the later fields at their initial values;
	 * for example, screenResolution stays empty if the telephony lookup throws.
	 */
	protected void collectSessionProps( Context applicationContext ) {
		
		try {
			
			String package_name        = applicationContext.getPackageName();
			PackageManager pm          = applicationContext.getPackageManager();

	        ApplicationInfo appInfo = null;
	        try {
	          appInfo = pm.getApplicationInfo(package_name, 0);
	        } catch (final PackageManager.NameNotFoundException e) {
	        }
	        // An unknown package leaves appInfo null, and the name falls back to "(unknown)"
	        // instead of failing.
	        mAppName = appInfo != null ? (String) pm.getApplicationLabel(appInfo) : "(unknown)";
			
			String installer     = pm.getInstallerPackageName( package_name );
			isAppFromStore       = SystemHelpers.isValidString(installer);
			
			TelephonyManager tm = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE); 
			carrierName         = tm.getNetworkOperatorName();
	    	
			try {
				// We need to find out which version of the app is running.
				// VersionName is nicer for printing in a report, but it isn't always there.
				// VersionCode is less nice for printing, but it's always there.
				// Fortunately, using a built-in Android tool we can get both.
				PackageInfo pInfo = pm.getPackageInfo( package_name, 0 );
				// versionName may be absent, so appVersion can end up null, while appVersionCode
				// holds a number whenever getPackageInfo succeeds.
				appVersion = pInfo.versionName;
				appVersionCode = String.valueOf(pInfo.versionCode);
			} catch ( android.content.pm.PackageManager.NameNotFoundException e ) {
				RLog.logTag( 'e', TAG, e.getLocalizedMessage() );
			}
			
			calculateNetworkType( applicationContext, package_name, pm );
			updateScreenResolution( applicationContext );
			
        } catch ( Exception e ) {
        	
        	RLog.logTagWithException( 'e', TAG, e, "Cannot collect device info" );
        }
	}
	
	/**
	 * Groups the TelephonyManager subtype constants into generation labels. For example,
	 * NETWORK_TYPE_EDGE gives "2G", NETWORK_TYPE_HSPA gives "3G" and NETWORK_TYPE_LTE gives "4G";
	 * any other value, such as NETWORK_TYPE_UNKNOWN, gives "Unknown".
	 */
	public static String networkTypeReadableName( int type ) {
		String result = "Unknown";
		
		switch ( type )	{
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		result = "2G";
		break;
	
		case TelephonyManager.NETWORK_TYPE_EHRPD: /** Current DataNetworkType requires API level 11 */
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		result = "3G";
		break;

		case TelephonyManager.NETWORK_TYPE_LTE:
		result = "4G";
		}
		
		return result;
	}
	
	/**
	 * Reads the network only when the app holds ACCESS_NETWORK_STATE, which getActiveNetworkInfo
	 * requires. For a mobile connection with subtype NETWORK_TYPE_HSDPA (8), networkType becomes
	 * "8" and readableNetworkType becomes "3G"; for any other connection, both take the type name.
	 */
	private void calculateNetworkType( Context applicationContext, String package_name, PackageManager pm ) {
		
		if ( hasPermission( package_name, pm, android.Manifest.permission.ACCESS_NETWORK_STATE ) ) {
			
			ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService( Context.CONNECTIVITY_SERVICE );
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if ( activeNetwork != null ) {
				//For mobile networks the type is replaced by the numeric subtype, e.g. TelephonyManager.NETWORK_TYPE_UMTS
				//Otherwise the field keeps the network type's name (e.g. "WIFI")
				networkType = activeNetwork.getTypeName();
				if ( networkType == null ) {
					networkType = "";
					RLog.logTag( 'i', TAG, "Network type is empty" );
				} else {
					if ( activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ) {
						int subType = activeNetwork.getSubtype();
						networkType = String.valueOf( subType );
						readableNetworkType = networkTypeReadableName( subType );
						RLog.logTag( 'i', TAG, "Network subtype: %s (%s)", networkType, readableNetworkType );
					} else {
						readableNetworkType = networkType;
						RLog.logTag( 'i', TAG, "Network type is " + readableNetworkType );
					}
				}
			} else {
				RLog.logTag( 'i', TAG, "Cannot retrieve active network" );
			}
		} else {
			RLog.logTag( 'i', TAG, "No permissions to check network state" );
		}
	}
	
	public void recalcNetworkType( Context applicationContext ) {
		// Uses the given context's own package name and package manager, so the network is re-read
		// behind the same permission check as at construction.
		calculateNetworkType( applicationContext, applicationContext.getPackageName(), applicationContext.getPackageManager() );
	}
	
	
	
	@SuppressLint("NewApi")
	private void updateScreenResolution( Context applicationContext ) {
		try {
			Display d = ((WindowManager)applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
				Point point = new Point();
				d.getSize(point);
				screenResolution = point.x + "x" + point.y;
			} else {
				screenResolution = d.getWidth() + "x" + d.getHeight();
			}
		} catch(Throwable e){
			RLog.logTagWithException( 'w', TAG, e ,"Failed to retrieve screen resolution");
		}
	}
	
	private boolean hasPermission( String package_name, PackageManager pm, String permissionName ) {
		return pm.checkPermission( permissionName, package_name ) == PackageManager.PERMISSION_GRANTED;
	}
	
	/**
	 * Upper-cases only the first character and leaves the rest untouched: "abc x1" becomes "Abc
	 * x1", a string that already starts with a capital is returned as is, and null or empty gives
	 * "".
	 */
	protected String capitalize(String s) {
	    if ( (s == null) || (s.length() == 0) ) {
	        return "";
	    }
	    char first = s.charAt(0);
	    if (Character.isUpperCase(first)) {
	        return s;
	    } else {
	        return Character.toUpperCase(first) + s.substring(1);
	    } 
	}
	
    public int getNumOfrunningApps() {
      // Here we count the number of processes that represent
	  // running apps (running services included) 
      List<ActivityManager.RunningAppProcessInfo> apps = mActivityManager.getRunningAppProcesses();
      // getRunningAppProcesses can return null, which is reported as zero.
      return apps != null ? apps.size() : 0; 
    }
    
	public String getAppVersionCode() {
		return appVersionCode;
	}
	

	
	public Context getAppContext() {
		return appContext;
	}
    
    public void setAdditionalMessage(IRMMessage additionalMessage) {
        this.additionalMessage = additionalMessage;
    }

    // Device id is the hex MD5 digest of the ANDROID_ID setting
    public static String getDeviceID(Context applicationContext) {

        String android_id = Settings.Secure.getString(applicationContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            RLog.logTagWithException('e', TAG, e, "Failed");
            // A failure here returns an empty string instead of throwing, so callers get "" as the
            // id.
            return "";
        }
        digest.reset();
        byte[] byteData;
        try {
            byteData = digest.digest(android_id.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            RLog.logTagWithException('e', TAG, e, "Failed");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            // Adding 0x100 forces a three-digit hex string whose leading "1" is cut off, so every
            // byte gives exactly two digits: byte 0x0a becomes 266, then "10a", then "0a". The 16
            // MD5 bytes therefore yield a 32-character lowercase string.
            sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16)
                    .substring(1));
        }
        String device_id = sb.toString();
        return device_id;
    }
    
    /**
     * Both launch and reopen only refresh the raw and readable network fields through
     * recalcNetworkType.
     */
    public void handleReopen(Context applicationContext, long reopenTime) {
		recalcNetworkType( applicationContext );
    }
    
    public void handleLaunch(Context applicationContext, long reopenTime) {
		recalcNetworkType( applicationContext );
    }

    public String getAppVersion() {
        return  appVersion;
    }

	public String getNetworkType() {
		return networkType;
	}

	public String getCarrierName() {
		return carrierName;
	}

    /**
     * The argument is unboxed into a long, so it must be non-null.
     */
    public void setSessionStartTime(Long sessionStartTime) { this.sessionStartTime = sessionStartTime; }
}
