/*
 * Produces the status line attached to reports, adding a per-instance session id to the facts that
 * StatusCollector gathers. toString emits the values in the same order as the names in getHeaders,
 * separated by RMSettings.MESSAGE_DELIMITER. toDataFormat gives a multi-line, human-readable
 * summary of the same facts.
 */
package com.hp.rum.mobile.statuscollector;

import android.content.Context;
import android.os.Build;

import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.utils.RLog;

import java.util.UUID;

/**
 * Provides access to application/device related information, including 
 * current network connectivity related status
 */
public class StatusCollectorRum extends StatusCollector {

 	protected String   mSessionID = null;
 	
	public StatusCollectorRum( Context applicationContext ) {
		super( applicationContext );
		// Runs after the superclass constructor, so mSessionID is still null while
		// collectSessionProps executes.
		generateSessionID();
	}

	private void generateSessionID() {
		UUID id = UUID.randomUUID();
		// Removing the four dashes from a random UUID's 36-character text leaves a 32-hex-digit
		// id, generated once per instance.
		mSessionID = id.toString().replaceAll("-", "");
	}
	
	public String getHeaders()
    {
		return "app_key;;cm_ses_id;;app_name;;device_model;;firmware_version;;app_version_name;;network_type;;carrier;;msg_time;;resolution;;infuser_ver;;thrown_traf_rate_net;;ch";
    }
	
	public String toString()
    {
		StringBuilder line = new StringBuilder("");		
		line
		.append( RMSettings.GUID ).append(RMSettings.MESSAGE_DELIMITER)
		.append( mSessionID ).append(RMSettings.MESSAGE_DELIMITER)
		.append( mAppName ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( getDeviceName() ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( Build.VERSION.RELEASE ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( appVersion ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( readableNetworkType ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( carrierName ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( System.currentTimeMillis() ).append(RMSettings.MESSAGE_DELIMITER)
	    .append( screenResolution ).append(RMSettings.MESSAGE_DELIMITER)
		.append( RMSettings.APK_INFUSER_VERSION ).append(RMSettings.MESSAGE_DELIMITER)
		.append( thrownNetsDueToTrafficRate );
		
		// Building the line also consumes the dropped-network count, so each call reports only the
		// drops since the previous call. Calling toString just for logging would therefore remove
		// those drops from the next report.
		thrownNetsDueToTrafficRate = 0; // mark that the thrown messages have been reported	
		return line.toString();
    }

	
	public String getSessionId()
	{
		return mSessionID;
	}
	    
    
    public String toDataFormat()
    {
    	StringBuilder status = new StringBuilder();
		// Unlike toString, this prints the raw networkType (for example, a numeric mobile subtype)
		// and includes neither the session id nor the dropped count.
		status.append( "General Info:" ).append( "\n" )
		.append( "- Application Key: " ).append( RMSettings.GUID ).append( "\n" )
		.append( "- Application Name: " ).append( mAppName ).append( "\n" )
	    .append( "- Device Model: " ).append( getDeviceName() ).append( "\n" )
	    .append( "- Firmware Version: " ).append( Build.VERSION.RELEASE ).append( "\n" )
	    .append( "- Application Version: " ).append( appVersion ).append( "\n" )
	    .append( "- Network Type: " ).append( networkType ).append( "\n" )
	    .append( "- Carrier: " ).append( carrierName ).append( "\n" )
	    .append( "- Message Time: " ).append( System.currentTimeMillis() ).append( "\n" )
	    .append( "- Resolution: " ).append( screenResolution ).append( "\n" )
		.append( "- Infuser Version: " ).append( RMSettings.APK_INFUSER_VERSION ).append( "\n" ).append( "\n" );
		
    	return status.toString();
    	
    }
    
	protected String getDeviceName() {
			RLog.logTag( 'd', TAG, "Product = %s", Build.PRODUCT  );
			// Any product name containing "sdk" is reported as "Emulator" before the manufacturer
			// and model are read.
			if ( Build.PRODUCT.contains("sdk") ){
				return "Emulator";
			}
			
		 String manufacturer = Build.MANUFACTURER;
		 String model = Build.MODEL;
		 // The prefix test is case-sensitive: manufacturer "abc" with model "abc x1" gives "Abc
		 // x1", while model "X1" gives "Abc X1".
		 if (model.startsWith(manufacturer)) {
		  return capitalize(model);
		 } else {
		  return capitalize(manufacturer) + " " + model;
		 }
	}
  
	/**
	 * Overrides the base getter to return the readable label, such as "3G", instead of the raw
	 * type.
	 */
	public String getNetworkType() {
		return readableNetworkType;
	}
	
	
}
