/*
 * Static helpers for an Android client. They read build and package details, fetch text, bytes and
 * images over HTTP, decode and down-sample bitmaps, and write downloaded bytes into a cache
 * folder. They also format dates, time spans and sizes, convert between little-endian byte arrays,
 * hex strings and numbers, and parse color names or "#rrggbb" strings. The network helpers read
 * Session.isPostLogin and Session.isPostWeakLogin to pick the cookie string to send;
 * openHttpConnection and downloadImage also use them to pick the security token spliced into the
 * URL. Static state includes the lazily built KNOWN_COLORS table, the cached statusBarHeight, and
 * _tmpCacheDir, which addPdfToTmpCache repoints at the Cache.DIR folder before each write.
 */
package com.renletix.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;

import com.hp.rum.mobile.hooks.NetworkHooks;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.cache.Cache;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.RenleTixService;
import com.renletix.obnetec.R;
import com.renletix.tools.HttpConnector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Util {

	/**
	 * Maps color names, matched case-sensitively, to "#RRGGBB" strings; it stays null until the
	 * first getColorFromKnown call fills it.
	 */
	private static Hashtable KNOWN_COLORS = null;
	
	public static String getAndroidRelease(){
		return android.os.Build.VERSION.RELEASE;
	}
	
	public static String getAndroidModel(){
		return android.os.Build.MODEL;
	}
	
	public static String getAndroidSerial(){
		return android.os.Build.SERIAL;
	}
	
	public static String getAndroidBrand(){
		return android.os.Build.BRAND;
	}
	
	public static String getAndroidDevice(){
		return android.os.Build.DEVICE;
	}
	
	public static String getAndroidVersionSdkInt(){
		return String.valueOf(android.os.Build.VERSION.SDK_INT);
	}
	
	/**
	 * Reads the versionCode of this app's own package; if the package manager cannot find it, the
	 * error is logged and 1 is returned.
	 */
	public static int getVersionCode(Context ctx){
		try {
			PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			return pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 1;
	}
	
	
	/**
	 * Wraps the package's versionName in a Version; any exception raised while reading or wrapping
	 * the name yields Version(1,0) instead.
	 */
	public static Version getVersion(Context ctx) {
		try {
			PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			return new Version(pInfo.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Version(1,0);
	}
	
	
	
	/**
	 * Cached status bar height in pixels, where 0 means not yet measured. Only a positive value
	 * short-cuts later calls, so a fallback result of -1 makes every call measure again.
	 */
	private static int statusBarHeight = 0;
	/**
	 * Looks up the platform's status_bar_height dimension id through ctx, but converts it to
	 * pixels with the resources of ActivityBase.getInstance(). If the id is missing or any step
	 * throws, the drawable-based fallback supplies the value.
	 */
	public static int getStatusBarHeight(Context ctx) {
		if(statusBarHeight>0) return statusBarHeight;
		try{
			int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
            	statusBarHeight = ActivityBase.getInstance().getResources().getDimensionPixelSize(resourceId);
            }else{
            	statusBarHeight = getStatusBarHeightFallback(ctx);
            }
		} catch (Exception ex) {
			ex.printStackTrace();
			statusBarHeight = getStatusBarHeightFallback(ctx);
		}
		return statusBarHeight;
	}
	
	/**
	 * Returns the intrinsic height of the first icon in the list that loads and reports a height
	 * other than -1. Icons that are not found are skipped, and -1 comes back if none qualifies.
	 */
	public static int getStatusBarHeightFallback(Context ctx) {
		int statusBarHeight = -1;
		int[] notificationBarResources = {
	        android.R.drawable.stat_sys_phone_call,
	        android.R.drawable.stat_notify_call_mute,
	        android.R.drawable.stat_notify_sdcard,
	        android.R.drawable.stat_notify_sync,
	        android.R.drawable.stat_notify_missed_call,
	        android.R.drawable.stat_sys_headset,
	        android.R.drawable.stat_sys_warning
	    };

	    for (int i = 0; i < notificationBarResources.length; i++) {
	        try {
	            // each attempt measures the next icon in the list
	            Drawable notificationBar =
	                ctx.getResources().
	                    getDrawable(notificationBarResources[i]);
	            statusBarHeight = notificationBar.getIntrinsicHeight();
	            if(statusBarHeight!=-1)return statusBarHeight;
	        } catch (Resources.NotFoundException e) {
	            // just continue with next iteration of the loop
	        	e.printStackTrace();
	        } 
	    }
	    return statusBarHeight;
	}
	
	
	/**
	 * Logs the build fields and a fixed table of SDK level names. It then adds SDK_INT, DEVICE,
	 * BRAND, MODEL and RELEASE as strings to the given table, which is changed in place and also
	 * returned. A null table makes put throw; the exception is caught and null is returned.
	 */
	public static Hashtable addAndroidDeviceData(Hashtable data){
		try {
			Logger.log("Build.MODEL:"+android.os.Build.MODEL);
			Logger.log("Build.BRAND:"+android.os.Build.BRAND);
			Logger.log("Build.DEVICE:"+android.os.Build.DEVICE);
			Logger.log("Build.PRODUCT:"+android.os.Build.PRODUCT);
			Logger.log("Build.VERSION.RELEASE:"+android.os.Build.VERSION.RELEASE);
			Logger.log("Build.VERSION.SDK_INT:"+android.os.Build.VERSION.SDK_INT);
			
			Logger.log("Build.VERSION.VERSION_CODES:"+
					"BASE = 1;" +
					"        BASE_1_1 = 2;" +
					"        CUPCAKE = 3;" +
					"        DONUT = 4;" +
					"        ECLAIR = 5;" +
					"        ECLAIR_0_1 = 6;" +
					"        ECLAIR_MR1 = 7;" +
					"        FROYO = 8;" +
					"        GINGERBREAD = 9;" +
					"        GINGERBREAD_MR1 = 10;" +
					"        HONEYCOMB = 11;" +
					"        HONEYCOMB_MR1 = 12;" +
					"        HONEYCOMB_MR2 = 13;" +
					"        ICE_CREAM_SANDWICH = 14;" +
					"        ICE_CREAM_SANDWICH_MR1 = 15;" +
					"        JELLY_BEAN = 16;");
			
			data.put("SDK_INT", getAndroidVersionSdkInt());
			data.put("DEVICE", getAndroidDevice());
			data.put("BRAND", getAndroidBrand());
			data.put("MODEL", getAndroidModel());
			data.put("RELEASE", getAndroidRelease());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Performs a GET with the session cookie and the shared Session._connTimeout. Unlike
	 * downloadFromURL it catches nothing, so an exception from the connector reaches the caller,
	 * and the login flags are not consulted.
	 */
	public static String downloadText(String reqUrl, boolean attachProcessId, Context ctx){
		HttpConnector.Response resp = HttpConnector.newRequest(reqUrl, ctx)
				.setAttachProcessIdToQuery(attachProcessId)
				.setTimeout(Session._connTimeout)
				.setCookies(Session.getInstance().getSessionCookie())
				.get();
		return resp.getResponseString();
	}
	
	
	
	 /**
	  * Looks up colorName as an exact key, so "red" is not found while "Red" gives "#FF0000". An
	  * unknown name, including a hex value such as "#123456", is returned unchanged.
	  */
	 public static String getColorFromKnown(String colorName){
	    	if(KNOWN_COLORS == null){
	    		KNOWN_COLORS = new Hashtable();
	    		KNOWN_COLORS.put("buttonface","#C0C0C0");
	    		KNOWN_COLORS.put("AliceBlue","#F0F8FF");
	    		KNOWN_COLORS.put("AntiqueWhite","#FAEBD7");
	    		KNOWN_COLORS.put("Aqua","#00FFFF");
	    		KNOWN_COLORS.put("Aquamarine","#7FFFD4");
	    		KNOWN_COLORS.put("Azure","#F0FFFF");
	    		KNOWN_COLORS.put("Beige","#F5F5DC");
	    		KNOWN_COLORS.put("Bisque","#FFE4C4");
	    		KNOWN_COLORS.put("Black","#000000");
	    		KNOWN_COLORS.put("BlanchedAlmond","#FFEBCD");
	    		KNOWN_COLORS.put("Blue","#0000FF");
	    		KNOWN_COLORS.put("BlueViolet","#8A2BE2");
	    		KNOWN_COLORS.put("Brown","#A52A2A");
	    		KNOWN_COLORS.put("BurlyWood","#DEB887");
	    		KNOWN_COLORS.put("CadetBlue","#5F9EA0");
	    		KNOWN_COLORS.put("Chartreuse","#7FFF00");
	    		KNOWN_COLORS.put("Chocolate","#D2691E");
	    		KNOWN_COLORS.put("Coral","#FF7F50");
	    		KNOWN_COLORS.put("CornflowerBlue","#6495ED");
	    		KNOWN_COLORS.put("Cornsilk","#FFF8DC");
	    		KNOWN_COLORS.put("Crimson","#DC143C");
	    		KNOWN_COLORS.put("Cyan","#00FFFF");
	    		KNOWN_COLORS.put("DarkBlue","#00008B");
	    		KNOWN_COLORS.put("DarkCyan","#008B8B");
	    		KNOWN_COLORS.put("DarkGoldenrod","#B8860B");
	    		KNOWN_COLORS.put("DarkGray","#A9A9A9");
	    		KNOWN_COLORS.put("DarkGreen","#006400");
	    		KNOWN_COLORS.put("DarkKhaki","#BDB76B");
	    		KNOWN_COLORS.put("DarkMagenta","#8B008B");
	    		KNOWN_COLORS.put("DarkOliveGreen","#556B2F");
	    		KNOWN_COLORS.put("DarkOrange","#FF8C00");
	    		KNOWN_COLORS.put("DarkOrchid","#9932CC");
	    		KNOWN_COLORS.put("DarkRed","#8B0000");
	    		KNOWN_COLORS.put("DarkSalmon","#E9967A");
	    		KNOWN_COLORS.put("DarkSeaGreen","#8FBC8F");
	    		KNOWN_COLORS.put("DarkSlateBlue","#483D8B");
	    		KNOWN_COLORS.put("DarkSlateGray","#2F4F4F");
	    		KNOWN_COLORS.put("DarkTurquoise","#00CED1");
	    		KNOWN_COLORS.put("DarkViolet","#9400D3");
	    		KNOWN_COLORS.put("DeepPink","#FF1493");
	    		KNOWN_COLORS.put("DeepSkyBlue","#00BFFF");
	    		KNOWN_COLORS.put("DimGray","#696969");
	    		KNOWN_COLORS.put("DodgerBlue","#1E90FF");
	    		KNOWN_COLORS.put("Firebrick","#B22222");
	    		KNOWN_COLORS.put("FloralWhite","#FFFAF0");
	    		KNOWN_COLORS.put("ForestGreen","#228B22");
	    		KNOWN_COLORS.put("Fuchsia","#FF00FF");
	    		KNOWN_COLORS.put("Gainsboro","#DCDCDC");
	    		KNOWN_COLORS.put("GhostWhite","#F8F8FF");
	    		KNOWN_COLORS.put("Gold","#FFD700");
	    		KNOWN_COLORS.put("Goldenrod","#DAA520");
	    		KNOWN_COLORS.put("Gray","#808080");
	    		KNOWN_COLORS.put("Green","#008000");
	    		KNOWN_COLORS.put("GreenYellow","#ADFF2F");
	    		KNOWN_COLORS.put("Honeydew","#F0FFF0");
	    		KNOWN_COLORS.put("HotPink","#FF69B4");
	    		KNOWN_COLORS.put("IndianRed","#CD5C5C");
	    		KNOWN_COLORS.put("Indigo","#4B0082");
	    		KNOWN_COLORS.put("Ivory","#FFFFF0");
	    		KNOWN_COLORS.put("Khaki","#F0E68C");
	    		KNOWN_COLORS.put("Lavender","#E6E6FA");
	    		KNOWN_COLORS.put("LavenderBlush","#FFF0F5");
	    		KNOWN_COLORS.put("LawnGreen","#7CFC00");
	    		KNOWN_COLORS.put("LemonChiffon","#FFFACD");
	    		KNOWN_COLORS.put("LightBlue","#ADD8E6");
	    		KNOWN_COLORS.put("LightCoral","#F08080");
	    		KNOWN_COLORS.put("LightCyan","#E0FFFF");
	    		KNOWN_COLORS.put("LightGoldenrodYellow","#FAFAD2");
	    		KNOWN_COLORS.put("LightGray","#D3D3D3");
	    		KNOWN_COLORS.put("LightGrey","#D3D3D3");
	    		KNOWN_COLORS.put("LightGreen","#90EE90");
	    		KNOWN_COLORS.put("LightPink","#FFB6C1");
	    		KNOWN_COLORS.put("LightSalmon","#FFA07A");
	    		KNOWN_COLORS.put("LightSeaGreen","#20B2AA");
	    		KNOWN_COLORS.put("LightSkyBlue","#87CEFA");
	    		KNOWN_COLORS.put("LightSlateGray","#778899");
	    		KNOWN_COLORS.put("LightSteelBlue","#B0C4DE");
	    		KNOWN_COLORS.put("LightYellow","#FFFFE0");
	    		KNOWN_COLORS.put("Lime","#00FF00");
	    		KNOWN_COLORS.put("LimeGreen","#32CD32");
	    		KNOWN_COLORS.put("Linen","#FAF0E6");
	    		KNOWN_COLORS.put("Magenta","#FF00FF");
	    		KNOWN_COLORS.put("Maroon","#800000");
	    		KNOWN_COLORS.put("MediumAquamarine","#66CDAA");
	    		KNOWN_COLORS.put("MediumBlue","#0000CD");
	    		KNOWN_COLORS.put("MediumOrchid","#BA55D3");
	    		KNOWN_COLORS.put("MediumPurple","#9370DB");
	    		KNOWN_COLORS.put("MediumSeaGreen","#3CB371");
	    		KNOWN_COLORS.put("MediumSlateBlue","#7B68EE");
	    		KNOWN_COLORS.put("MediumSpringGreen","#00FA9A");
	    		KNOWN_COLORS.put("MediumTurquoise","#48D1CC");
	    		KNOWN_COLORS.put("MediumVioletRed","#C71585");
	    		KNOWN_COLORS.put("MidnightBlue","#191970");
	    		KNOWN_COLORS.put("MintCream","#F5FFFA");
	    		KNOWN_COLORS.put("MistyRose","#FFE4E1");
	    		KNOWN_COLORS.put("Moccasin","#FFE4B5");
	    		KNOWN_COLORS.put("NavajoWhite","#FFDEAD");
	    		KNOWN_COLORS.put("Navy","#000080");
	    		KNOWN_COLORS.put("OldLace","#FDF5E6");
	    		KNOWN_COLORS.put("Olive","#808000");
	    		KNOWN_COLORS.put("OliveDrab","#6B8E23");
	    		KNOWN_COLORS.put("Orange","#FFA500");
	    		KNOWN_COLORS.put("OrangeRed","#FF4500");
	    		KNOWN_COLORS.put("Orchid","#DA70D6");
	    		KNOWN_COLORS.put("PaleGoldenrod","#EEE8AA");
	    		KNOWN_COLORS.put("PaleGreen","#98FB98");
	    		KNOWN_COLORS.put("PaleTurquoise","#AFEEEE");
	    		KNOWN_COLORS.put("PaleVioletRed","#DB7093");
	    		KNOWN_COLORS.put("PapayaWhip","#FFEFD5");
	    		KNOWN_COLORS.put("PeachPuff","#FFDAB9");
	    		KNOWN_COLORS.put("Peru","#CD853F");
	    		KNOWN_COLORS.put("Pink","#FFC0CB");
	    		KNOWN_COLORS.put("Plum","#DDA0DD");
	    		KNOWN_COLORS.put("PowderBlue","#B0E0E6");
	    		KNOWN_COLORS.put("Purple","#800080");
	    		KNOWN_COLORS.put("Red","#FF0000");
	    		KNOWN_COLORS.put("RosyBrown","#BC8F8F");
	    		KNOWN_COLORS.put("RoyalBlue","#4169E1");
	    		KNOWN_COLORS.put("SaddleBrown","#8B4513");
	    		KNOWN_COLORS.put("Salmon","#FA8072");
	    		KNOWN_COLORS.put("SandyBrown","#F4A460");
	    		KNOWN_COLORS.put("SeaGreen","#2E8B57");
	    		KNOWN_COLORS.put("SeaShell","#FFF5EE");
	    		KNOWN_COLORS.put("Sienna","#A0522D");
	    		KNOWN_COLORS.put("Silver","#C0C0C0");
	    		KNOWN_COLORS.put("SkyBlue","#87CEEB");
	    		KNOWN_COLORS.put("SlateBlue","#6A5ACD");
	    		KNOWN_COLORS.put("SlateGray","#708090");
	    		KNOWN_COLORS.put("Snow","#FFFAFA");
	    		KNOWN_COLORS.put("SpringGreen","#00FF7F");
	    		KNOWN_COLORS.put("SteelBlue","#4682B4");
	    		KNOWN_COLORS.put("Tan","#D2B48C");
	    		KNOWN_COLORS.put("Teal","#008080");
	    		KNOWN_COLORS.put("Thistle","#D8BFD8");
	    		KNOWN_COLORS.put("Tomato","#FF6347");
	    		KNOWN_COLORS.put("Turquoise","#40E0D0");
	    		KNOWN_COLORS.put("Violet","#EE82EE");
	    		KNOWN_COLORS.put("Wheat","#F5DEB3");
	    		// The value is read from the replaceSubstring field, which class initialization
	    		// has already set to "FFFFFF", so this entry becomes "#FFFFFF".
	    		KNOWN_COLORS.put("White","#"+replaceSubstring);
	    		KNOWN_COLORS.put("WhiteSmoke","#F5F5F5");
	    		KNOWN_COLORS.put("Yellow","#FFFF00");
	    		KNOWN_COLORS.put("YellowGreen","#9ACD32");
	    		// "-1" has no leading '#', so getColorFromHtmlStyle returns its default for
	    		// "Transparent".
	    		KNOWN_COLORS.put("Transparent","-1");
	    	}
	    	if(KNOWN_COLORS.containsKey(colorName)){
	    		return (String)KNOWN_COLORS.get(colorName);
	    	}else
	    		return colorName;
	    }
	  
	 private static String replaceSubstring = "FFFFFF";
	    
	    /**
	     * Replaces every literal occurrence of searchString via String.replace. If anything
	     * throws, for example on a null text, the error is logged and text is returned as it was.
	     */
	    public static String replaceSubstring(String text, String searchString, String replacementString)
	    {
	        try{
	        	text = text.replace(searchString, replacementString);
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        }
	        return text;
	    }
	 
	 /**
	  * Initial cache folder, tmp_cache under .renletix/obnetec on external storage.
	  * addPdfToTmpCache replaces it with a tmp_cache folder under Cache.DIR, and that new value is
	  * what createTmpCacheDirectory then creates.
	  */
	 public static File _tmpCacheDir 		= new File(String.format("%s%s%s%s%s%s%s", android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator,	".renletix",	File.separator,	"obnetec", File.separator,"tmp_cache"));
	 /**
	  * True only when the storage state is MEDIA_MOUNTED; a read-only mount counts as available
	  * but not writable, so it also yields false.
	  */
	 public static boolean checkExternalStorage(){
         boolean mExternalStorageAvailable = false;
     	 boolean mExternalStorageWriteable = false;
     	 String state = android.os.Environment.getExternalStorageState();

         if(android.os.Environment.MEDIA_MOUNTED.equals(state)){
             // We can read and write the media
             mExternalStorageAvailable = mExternalStorageWriteable = true;
         }else if (android.os.Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
             // We can only read the media
             mExternalStorageAvailable = true;
             mExternalStorageWriteable = false;
         }else{
             // Something else is wrong. It may be one of many other states, but all we need
             //  to know is we can neither read nor write
             mExternalStorageAvailable = mExternalStorageWriteable = false;
         }
         return mExternalStorageAvailable && mExternalStorageWriteable;
	 }
	 
	 
	 /**
	  * Creates _tmpCacheDir and any missing parents, but only when external storage is writable.
	  * The result of mkdirs is not checked, so a folder that could not be made shows up later as a
	  * failed write.
	  */
	 public static void createTmpCacheDirectory() {
	     if(checkExternalStorage()){
		     try {
		    	 if (!_tmpCacheDir.exists()) _tmpCacheDir.mkdirs();
		     } catch(Exception ex) {
		    	 ex.printStackTrace();
		     }
	     }
	 }
	 
	 /**
	  * Same as the four-argument form, with ".pdf" as the extension.
	  */
	 public static String addPdfToTmpCache(byte[] arrByte, String filePath, boolean isFinalURI) {
		 return addPdfToTmpCache(arrByte, filePath, isFinalURI, ".pdf");
	 }
	 
	 /**
	  * Writes arrByte into the cache folder under a name taken from filePath's hash code,
	  * overwriting any existing file. A hash of -12345 gives tmp_cache/12345, plus ext when
	  * isFinalURI is true, so the same filePath always lands in the same file. Returns the full
	  * written path, or "NaN" when arrByte is null or the write fails.
	  */
	 public static String addPdfToTmpCache(byte[] arrByte, String filePath, boolean isFinalURI, String ext) {
		 // Repoints the shared cache folder before creating it, so the file goes under Cache.DIR
		 // rather than the initial external-storage location.
		 _tmpCacheDir = new File(Cache.DIR.toString()+File.separator+"tmp_cache");
		 createTmpCacheDirectory();
		 if (arrByte != null) {
			 int hasName									= Math.abs(filePath.hashCode());
			 StringBuilder sb_fName							= null;
			 FileOutputStream fos							= null;
			 try {
				 sb_fName 									= new StringBuilder(_tmpCacheDir.toString());
				 sb_fName.append(File.separator); 
				 sb_fName.append(hasName);
				 if (isFinalURI)
					 sb_fName.append(ext);
				 Logger.log("Alex: HashName--->" + sb_fName.toString());
				 fos 										= new FileOutputStream(sb_fName.toString(), false);
				 fos.write(arrByte);
				 fos.flush(); 
				 fos.close();
				 filePath 									= String.valueOf(sb_fName);
			 } catch (Exception ex) {
				 ex.printStackTrace();
				 // A failed write may leave the stream open, so it is closed here; close errors
				 // are only logged.
				 try { if (fos != null) fos.close(); } catch (Exception e) { e.printStackTrace(); }
				 filePath 									= "NaN";
			 }
		 } else {
			 filePath 										= "NaN";
		 }
		 return filePath;
	 }
	 
	 
	    public static final byte ALERT_SOUND_INFO    = 0;
	    public static final byte ALERT_SOUND_WARNING = 1;

	    public static void playAlertSound(byte type, int toneVolume){
		}
		
		/**
		 * Percent-encodes params for a URL query. ASCII letters, digits and $-_.!*'(), pass
		 * through unchanged, and every other character is expanded as described below. Null input
		 * gives null, and any exception also makes the method return null.
		 */
		public static String urlEncoder(String params){
			if(params != null){
		    	// Starts at three output chars per input char; the builder grows when multi-byte
		    	// characters need more.
		    	StringBuilder enc = new StringBuilder( params.length() * 3 );
		        try {
			        for (int i = 0; i < params.length(); i++) {
		        		char ch = params.charAt(i);
		        		if (('0' <= ch && ch <= '9') ||
		        				('A' <= ch && ch <= 'Z') ||
		        				('a' <= ch && ch <= 'z') ||
		        				('$' == ch) || ('-' == ch) || ('_' == ch) || ('.' == ch) ||
		        				('!' == ch) || ('*' == ch) || ('\'' == ch) ||
		        				('(' == ch) || (')' == ch) || (',' == ch)) {
			    				enc.append(ch);
			    				
			    			} 
			        		else {
			    				// Each UTF-8 byte of the character becomes "%XX", as the forms' charset=utf-8
			    				// says: a space gives "%20", 0x0A gives "%0A", and 0x05D0 gives "%D7%90".
			    				// A surrogate pair is encoded as its one code point.
			    				int cp = params.codePointAt(i);
			    				// Steps past the low surrogate so it is not encoded a second time;
			    				// for a character outside the BMP, charCount is 2 and i moves one
			    				// extra place.
			    				i += Character.charCount(cp) - 1;
			    				for (byte b : new String(Character.toChars(cp)).getBytes("UTF-8"))
			    					enc.append('%').append(String.format("%02X", b & 0xFF));
			    			}
			    		}
			    		params = enc.toString();
		        } catch (Exception ex) {
		            ex.printStackTrace();
		            params = null;
		        }
		    }
			return params;
		}	
		
		/**
		 * Uses NumberOfRetry and Session._connTimeout as defaults.
		 */
		public static String downloadFromURL(String address, boolean needCaching, Context ctx){
			return downloadFromURL(address, needCaching, ctx, NumberOfRetry);
		}
		
		/**
		 * Default retry count that the shorter downloadFromURL overloads pass to
		 * HttpConnector.setMaxRetry.
		 */
		public static final int NumberOfRetry = 1;
		
		public static String downloadFromURL(String address, boolean needCaching, Context ctx, int numberOfRetry){
			return downloadFromURL(address, needCaching, ctx, numberOfRetry, Session._connTimeout);
		}
		
		/**
		 * GETs address as octet-stream with the "user-agent" value from Environment, falling back
		 * to RenleTixService's default, and returns the body as a string or null if anything
		 * throws. The cookie comes from PreloginHelper when isPostLogin is set, else from
		 * WeakLoginHelper when isPostWeakLogin is set, else from the session; isPostLogin wins if
		 * both are set. needCaching only decides whether the process id is attached to the query.
		 */
		public static String downloadFromURL(String address, boolean needCaching, Context ctx, int numberOfRetry, int connTimeout){
			Logger.log("downloadFromURL ---> Address: " + address);
			String tag = null;
			try {
				String cookie;
				if (Session.isPostLogin) {
					cookie = PreloginHelper.COOKIES.toString();
				} else if(Session.isPostWeakLogin){
					cookie = WeakLoginHelper.COOKIES.toString();
				} else {
					cookie = Session.getInstance().getSessionCookie();
				}
				
				HttpConnector.Response resp = HttpConnector.newRequest(address, ctx)
						.setTimeout(connTimeout)
						.setAttachProcessIdToQuery(needCaching)
						.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
						.setContentType("application/octet-stream")
						.setCookies(cookie)
						.setMaxRetry(numberOfRetry)
						.get();
				
				tag = resp.getResponseString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tag;
		}
		

		
		/**
		 * Posts with the shared Session._connTimeout.
		 */
		public static HttpConnector.Response postUrl(String servlet, StringBuilder postParam, Context ctx) {
			return postUrl(servlet, Session._connTimeout, postParam, ctx);
		}
		
		/**
		 * Sends postParam as UTF-8 form data, and no cookie is set on this request here. Any
		 * exception, including one from a null postParam, is logged, and
		 * HttpConnector.Response.dummyResponse() is returned in place of null.
		 */
		public static HttpConnector.Response postUrl(String servlet, int connTimeout, StringBuilder postParam, Context ctx) {
			HttpConnector.Response resp = null;
			try{
				resp = HttpConnector.newRequest(servlet, ctx)
						.setTimeout(connTimeout)
						.setContentType("application/x-www-form-urlencoded; charset=UTF-8")
						.post(postParam.toString().getBytes("UTF-8"));
			}catch(Exception ex){
				ex.printStackTrace();
				resp = HttpConnector.Response.dummyResponse();
			}
			return resp;
		}
		
		/**
		 * Decodes image bytes in two passes. A bounds-only pass reads the size, then a real decode
		 * uses a power-of-two sample size so the longer side ends near IMAGE_MAX_SIZE. Returns
		 * null if decoding throws, which also covers a null arrByte.
		 */
		private static Bitmap decodeByteArray(byte[] arrByte, boolean limitImageSize) {
			Bitmap bmp = null;
			// Cap of 1500 px when limitImageSize is set, 9999 otherwise.
			int IMAGE_MAX_SIZE = 1500;
			if(!limitImageSize)
				IMAGE_MAX_SIZE = 9999;
			try{
				Logger.log("decodeByteArray===>IMAGE_MAX_SIZE=" + IMAGE_MAX_SIZE);
				//Decode image size
				final BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(arrByte, 0, arrByte.length, o);
			
			
				Logger.log("decodeByteArray===>o.outHeight=" + o.outHeight);
				Logger.log("decodeByteArray===>o.outWidth=" + o.outWidth);
			
				//Find the correct scale value. It should be the power of 2.
				int scale = 1;
				
				// The exponent is log base 0.5 of cap divided by the longest side, rounded to the
				// nearest integer. A 4000 px side with the 1500 cap gives 0.375, about 1.42,
				// rounded to 1, so scale is 2; a 6000 px side gives 0.25, exponent 2, scale 4.
				// Because of rounding the decoded side can stay above the cap, as 4000/2 = 2000
				// shows.
				if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
				    scale = (int)Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
				}

				Logger.log("decodeByteArray===>scale=" + scale);
				
				//Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				// 16 KB scratch buffer for the decoder.
				o2.inTempStorage = new byte[16 * 1024];
				
				bmp = BitmapFactory.decodeByteArray(arrByte, 0, arrByte.length, o2);
				
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return bmp;
		}
		
		/**
		 * Converts dp to pixels with the display density, rounding half up by adding 0.5 before
		 * truncation: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px. A null ctx, or a failure reading
		 * the metrics, returns -1.
		 */
		public static int convertDpToPx(Context ctx, int dp){
			int px = -1;
			try{
				if (ctx != null){
			       float scale = ctx.getResources().getDisplayMetrics().density;
			       px = (int) (dp * scale + 0.5f);
				} 
			}catch(Exception ex){
				ex.printStackTrace();
			}
		    return px;
		 }
		
		/**
		 * Fetches address through openHttpConnection and decodes the whole body as UTF-8. When no
		 * stream is available, inp.read throws on the null stream, the catch below swallows it,
		 * and "" is returned. The stream is closed in finally either way.
		 */
		public static String getTextFromURL(String address) {
	        String response = "";
	        InputStream inp = null;
			try {
				inp = openHttpConnection(address);
			} catch (Exception ex) {
				ex.printStackTrace();
				return response;
			}
			StringBuilder sb = new StringBuilder();
			try {
				ByteArrayOutputStream buff = new ByteArrayOutputStream();
				byte chunk[] = new byte[1024];
				int read;
				
				while ( (read = inp.read(chunk,0,chunk.length)) != -1 ) {
					buff.write( chunk, 0, read );
				}
				String tmp = new String( buff.toByteArray(), "UTF-8");
				sb.append(tmp);
				response = sb.toString();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try { if (inp != null) inp.close(); } catch (Exception e) { e.printStackTrace(); }
			}
			return response;
	    }
		
		/**
		 * Opens a GET without following redirects and returns the body stream only for HTTP 200,
		 * otherwise null; the caller owns the stream and must close it. After a login the address
		 * is rewritten to carry the matching helper's SECURITY_TOKEN, and the matching cookie
		 * string is sent.
		 */
		public static InputStream openHttpConnection(String address) {
	        InputStream inp = null;
	        HttpURLConnection httpConn = null;
	        StringBuilder normURL = new StringBuilder();
			Logger.log("openHttpConnection1-> " + address);
			int to = 0;
			int to2 = 0;
	        try {
	        	if(Session.isPostLogin){
	        		if(address.startsWith("http")){
                		// Absolute address: the token is inserted directly before "/UserData" if
                		// present, else before "/Default". If neither marker occurs, indexOf gives
                		// -1, substring throws, and the catch below makes the method return null.
                		if(address.indexOf("/UserData") >= 0){	
                			to = address.indexOf("/UserData");
                    		normURL.append(address.substring(0, to)).append(PreloginHelper.SECURITY_TOKEN).append(address.substring(to));
                		}else {
                			to = address.indexOf("/Default");
                			normURL.append(address.substring(0, to)).append(PreloginHelper.SECURITY_TOKEN).append(address.substring(to));
                		}
	                }
	    			else{
	    				// Relative address: it is resolved against Session.POST_CONTENT_URL, with
	    				// "/UserData" preferred over "/Route" as the marker. For a base shaped P +
	    				// /Route/Q/ + Content.main.wgx the result is P + token + /Route/Q/ +
	    				// address; the part from the marker up to "Content.main.wgx" is kept and
	    				// the page name dropped.
	    				if (Session.POST_CONTENT_URL.toString().indexOf("/UserData") >= 0)
	    					to = Session.POST_CONTENT_URL.toString().indexOf("/UserData");
	    				else 
	    					to = Session.POST_CONTENT_URL.toString().indexOf("/Route");
	    				to2 = Session.POST_CONTENT_URL.toString().indexOf("Content.main.wgx");
	    				normURL.append(Session.POST_CONTENT_URL.toString().substring(0, to)).append(PreloginHelper.SECURITY_TOKEN).append(Session.POST_CONTENT_URL.toString().substring(to,to2)).append(address);

	    			}
	        	}
	        	else if (Session.isPostWeakLogin && !address.contains(",DanaInfo=")){
	        		if(address.startsWith("http")){
	            		if(address.indexOf("/UserData") >= 0){	
	            			to = address.indexOf("/UserData");
		                    normURL.append(address.substring(0, to)).append(WeakLoginHelper.SECURITY_TOKEN).append(address.substring(to));
		                }else {
	            			to = address.indexOf("/Default");
		                    normURL.append(address.substring(0, to)).append(WeakLoginHelper.SECURITY_TOKEN).append(address.substring(to));
		            	}
		        	}
		    		else{
		    			if (Session.POST_CONTENT_URL.toString().indexOf("/UserData") >= 0)
		    				to = Session.POST_CONTENT_URL.toString().indexOf("/UserData");
		    			else 
	    					to = Session.POST_CONTENT_URL.toString().indexOf("/Route");
			    		to2 = Session.POST_CONTENT_URL.toString().indexOf("Content.main.wgx");
			    		normURL.append(Session.POST_CONTENT_URL.toString().substring(0, to)).append(WeakLoginHelper.SECURITY_TOKEN).append(Session.POST_CONTENT_URL.toString().substring(to, to2)).append(address);
		    		}
	        	}
	        	else{
	        		normURL.append(address);
	        	}
	        	Logger.log("openHttpConnection2-> " + normURL.toString());
	        	
				URL url = new URL(normURL.toString());
				httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setAllowUserInteraction(false);
				// Redirects are not followed, so a 3xx reply gives null rather than the target's
				// body.
				httpConn.setInstanceFollowRedirects(false);
				if(Session.isPostLogin) {
					httpConn.setRequestProperty("Cookie", PreloginHelper.COOKIES.toString());
				}
				else if(Session.isPostWeakLogin) {
					httpConn.setRequestProperty("Cookie", WeakLoginHelper.COOKIES.toString());
				}
				else {
					httpConn.setRequestProperty("Cookie", Session.getInstance().getSessionCookie());
				}
				httpConn.setRequestMethod("GET");
				// NetworkHooks wraps connect, getResponseCode and getInputStream. httpConn is not
				// disconnected here, since the returned stream still reads from it.
				NetworkHooks.onHttpURLConnection_connect(httpConn);
				httpConn.connect();
				
				int responseCode = NetworkHooks.onHttpURLConnection_getResponseCode(httpConn);
				if (responseCode == HttpURLConnection.HTTP_OK) {
					inp = NetworkHooks.onHttpURLConnection_getInputStream(httpConn);
				}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return inp;   
	    }

	 // Draws bmp2 on top of bmp1 into a new bitmap of bmp1's size
	 private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
            // The result takes bmp1's size and config; both are drawn at the origin, so any part
            // of bmp2 beyond bmp1's bounds is cut off.
            Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(bmp1, new Matrix(), null);
            canvas.drawBitmap(bmp2, new Matrix(), null);
            return bmOverlay;
        }
		 
		 /**
		  * Defaults to limiting the size and one retry.
		  */
		 public static Bitmap downloadImage(String address, int timeout, Context ctx) {
			return downloadImage(address, timeout, true, ctx); 
		 }
		 public static Bitmap downloadImage(String address, int timeout, boolean limitImageSize, Context ctx) {
			return downloadImage(address, timeout, 1, limitImageSize, ctx); 
		 }
		 
		 /**
		  * Rewrites address like openHttpConnection, but always splices the token before "/Route",
		  * then appends ".wgx" if the URL has none anywhere. Only the login flags set a cookie;
		  * with neither set, null goes to setCookies. On an exception from the request it retries
		  * while tryAgain stays positive, each time raising the timeout by half: 10000 ms with
		  * tryAgain 1 retries at 15000 ms, then stops.
		  */
		 public static Bitmap downloadImage(String address, int timeout, int tryAgain, boolean limitImageSize, Context ctx) {
			Logger.log("downloadImage(address)->" + address);
	        Bitmap bmp = null;
	        StringBuilder normURL = new StringBuilder();
	        int to = 0;
	    	int to2 = 0;
	    	
	    	if (Session.isPostLogin) {
	    		if (address.startsWith("http")) {
	    			to = address.indexOf("/Route");
	    			normURL.append(address.substring(0, to)).append(PreloginHelper.SECURITY_TOKEN).append(address.substring(to));
	    		}
	    		else {
	    			to = Session.POST_CONTENT_URL.toString().indexOf("/Route");
	    			to2 = Session.POST_CONTENT_URL.toString().indexOf("Content.main.wgx");
	    			normURL.append(Session.POST_CONTENT_URL.toString().substring(0, to)).append(PreloginHelper.SECURITY_TOKEN).append(Session.POST_CONTENT_URL.toString().substring(to, to2)).append(address);
	    		}
	    	}
	    	else if(Session.isPostWeakLogin && !address.contains(",DanaInfo=")){
	    		if(address.startsWith("http")){
	    			to = address.indexOf("/Route");
	    			normURL.append(address.substring(0, to)).append(WeakLoginHelper.SECURITY_TOKEN).append(address.substring(to));
	    		}
	    		else{
	    			to = Session.POST_CONTENT_URL.toString().indexOf("/Route");
	    			to2 = Session.POST_CONTENT_URL.toString().indexOf("Content.main.wgx");
	    			normURL.append(Session.POST_CONTENT_URL.toString().substring(0, to)).append(WeakLoginHelper.SECURITY_TOKEN).append(Session.POST_CONTENT_URL.toString().substring(to, to2)).append(address);
	    		}
	    	}
	    	else {
	    		normURL.append(address);
	        }
	    	
	    	int idx = normURL.indexOf(".wgx");
	    	
	    	if (idx < 0) {
	    		normURL.append(".wgx");
	    	}
	    	
	        try {
			 	String cookie =  null;
				if (Session.isPostLogin) {
					cookie = PreloginHelper.COOKIES.toString();
				} else if(Session.isPostWeakLogin) {
					cookie = WeakLoginHelper.COOKIES.toString();
				}
				HttpConnector.Response resp = HttpConnector.newRequest(normURL.toString(), ctx)
						.setTimeout(timeout)
						.setUserAgent(Environment.getValue("user-agent", RenleTixService.getDefaultUserAgent()))
						.setContentType("application/octet-stream")
						.setCookies(cookie)
						.get();
				
				byte[] arrByte = resp.getResponseBytes();
				// Decode failures do not trigger a retry, because decodeByteArray returns null
				// instead of throwing.
				bmp = decodeByteArray(arrByte, limitImageSize);
	            
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        	if ( tryAgain > 0 ){
	        		Logger.log("downloadImage()->download image failed - try again...(count=)" + tryAgain);
	        		// Recurses on the original address, so the rewriting and the ".wgx" check run
	        		// again on the retry.
	        		bmp = downloadImage(address, (int)(timeout*1.5), tryAgain - 1, limitImageSize, ctx);
	        	}
	        }
	        return bmp;
		}
		 
		
		
		 /**
		  * Formats as day/month/year; Calendar.MONTH is zero-based, hence the +1. %02d is only a
		  * minimum width, so a four-digit year prints in full. A null c means the current time.
		  */
		 public static String formatDate(Calendar c){
			if (c==null) c = Calendar.getInstance(); 
			String rc = String.format("%02d/%02d/%02d", c.get(Calendar.DATE), c.get(Calendar.MONTH)+1, c.get(Calendar.YEAR));
			return rc;
		 }
		 
		 /**
		  * Pixel byte size by API level. Before HONEYCOMB_MR1 it is row bytes times height, before
		  * KITKAT it is getByteCount, and from KITKAT on it is the allocation size, which can
		  * exceed getByteCount for a reused bitmap.
		  */
		 public static int sizeOf(Bitmap data) {
		        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
		            return data.getRowBytes() * data.getHeight();
		        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
		            return data.getByteCount();
		        } else {
		            return data.getAllocationByteCount();
		        }
		    }
		 
		/**
		 * Decodes pFile reduced by a power of two, doubling the sample size while both halved
		 * sides stay at least 1024. For a 4096 x 3072 image, the halves at scale 1 are 2048 and
		 * 1536, so scale becomes 2; then 1024 and 768 fail, so it decodes at 2048 x 1536. Returns
		 * null on any failure. The file is opened twice because the bounds pass consumes the first
		 * stream.
		 */
		public static Bitmap ResizeFileToMax(File pFile) { 
			Bitmap decoded = null;
			try {	 
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				FileInputStream fis = new FileInputStream(pFile);
				BitmapFactory.decodeStream(fis,null,o);
				fis.close();
				final int REQUIRED_SIZE=1024;
				int width_tmp=o.outWidth, height_tmp=o.outHeight;
				int scale=1;
				 
			    while(true) {
			        if(width_tmp/scale/2<REQUIRED_SIZE || height_tmp/scale/2<REQUIRED_SIZE)
			        break; 
			        scale*=2;
			    }
			 
			 //decode with inSampleSize
			    BitmapFactory.Options o2 = new BitmapFactory.Options();
			    o2.inSampleSize = scale;
			    FileInputStream fis2 = new FileInputStream(pFile);
			    decoded = BitmapFactory.decodeStream(fis2, null, o2);
			    fis2.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			 
		  return decoded;
		}
		
	

		
		/**
		 * Doubles inSampleSize while both halved sides, divided by it, stay strictly above the
		 * request. For 4000 x 3000 and a 500 x 500 request, 2000 and 1500 pass, giving 2; 1000 and
		 * 750 pass, giving 4; 500 is not above 500, so 4 is returned. An image within the request
		 * on both sides gets 1.
		 */
		public static int calculateInSampleSize(File photo,int reqWidth,int reqHeight)
		{
			// Raw height and width of image
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photo.getAbsolutePath(), options);

			final int height = options.outHeight;
			final int width = options.outWidth;
			final String imageType = options.outMimeType;

			int inSampleSize = 1;
			if (height > reqHeight || width > reqWidth) {
				final int halfHeight = height / 2;
				final int halfWidth = width / 2;

				// Calculate the largest inSampleSize value that is a power of 2 and keeps both
				// height and width larger than the requested height and width.
				while ((halfHeight / inSampleSize) > reqHeight
						&& (halfWidth / inSampleSize) > reqWidth) {
					inSampleSize *= 2;
				}
			}
			return inSampleSize;
		}

		/**
		 * Picks the sample size with calculateInSampleSize, which reads the bounds in its own
		 * pass, then decodes the file; BitmapFactory returns null if the file cannot be decoded.
		 */
		public static Bitmap getImageThumbnail(Context context, File imageFile, int desiredWidth,
				int desiredHeight) {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = calculateInSampleSize(imageFile,desiredWidth, desiredHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
		}
		
		/**
		 * Year-month-day with hyphens. %02d pads but never truncates, so a four-digit year prints
		 * whole; only years below 1000 differ from formatDateISO4DigitYear, which pads to four
		 * digits.
		 */
		public static String formatDateISO(Calendar c){
			if (c==null) c = Calendar.getInstance();
			//TODO check if need 2 digit year
			String rc = String.format("%02d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DATE)) ;
			return rc;
		 }
		 
		public static String formatDateISO4DigitYear(Calendar c){
			if (c==null) c = Calendar.getInstance();
			String rc = String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DATE)) ;
			return rc;
		 }
		
		 /**
		  * Date as in formatDateISO, plus 24-hour time from HOUR_OF_DAY.
		  */
		 public static String formatDateTimeISO(Calendar c){
			if (c==null) c = Calendar.getInstance(); 
			String rc = String.format("%02d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
			return rc;
		 }
		 
		 /**
		  * Day/month/year, then 24-hour hh:mm:ss; a null c means now.
		  */
		 public static String formatDateTime(Calendar c){
			if (c==null) c = Calendar.getInstance(); 
			String rc = String.format("%02d/%02d/%02d %02d:%02d:%02d", c.get(Calendar.DATE), c.get(Calendar.MONTH)+1, c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
			return rc;
		 }
		 
		 /**
		  * With error true, a dot and three-digit milliseconds are appended, so 7 ms gives ".007".
		  * With error false it delegates to formatDateTime, which handles a null c itself.
		  */
		 public static String formatDateTime(Calendar c, boolean error){
			String rc;
			if (!error)
				rc = formatDateTime(c);
			else {
				if (c==null) c = Calendar.getInstance(); 
				rc = String.format("%02d/%02d/%02d %02d:%02d:%02d.%03d", c.get(Calendar.DATE), c.get(Calendar.MONTH)+1, c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND));
			}
			return rc;
		 }
		 
		 public static String formatTime(Calendar c){
			if (c==null) c = Calendar.getInstance(); 
			String rc = String.format("%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
			return rc;
		 }
		 /**
		  * The error flag only adds ".mmm" milliseconds, as in formatDateTime(c, error).
		  */
		 public static String formatTime(Calendar c, boolean error){
			if (c==null) c = Calendar.getInstance(); 
			String rc = "";
			if (!error) 
				rc = formatTime(c);
			else
				rc = String.format("%02d:%02d:%02d.%03d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND));
			return rc;
		 }
		 
		 /*Formats a time span as [days.]hh:mm:ss[.mmm]*/
		 public static String formatTimeSpan(long diff, boolean error){
			String tmp 			= "";
			long d 				= diff/1000;
			long days 			= d/60/60/24;
			long hours 			= (d - days*3600*24)/3600;
			long minutes 		= (d - days*3600*24 - hours*3600)/60;
			long sec 			= d - days*3600*24 - hours*3600 - minutes*60;
			long millisec 		= diff%1000;
			String DDD 			= "";
			if (days>0) DDD 	= String.format("%d.", days);
			tmp 				= String.format("%s%02d:%02d:%02d%s", DDD, hours, minutes, sec, (error?String.format(".%03d",millisec):""));
			return tmp;
		 }
		 
		 /*Formats the span between two times*/
		 public static String formatTimeSpan(Calendar dateEnd, Calendar dateStart){
			return formatTimeSpan(dateEnd, dateStart, false);
		 }
		 
		 /**
		  * Like formatTimeSpan but without days. Hours are not wrapped at 24, so 90061000 ms gives
		  * "25:01:01", and leftover milliseconds are dropped.
		  */
		 public static String formatHourTimeSpan(long mSec){
			 String temp 		= "";
			 long diff			= mSec/1000;
			 long hours			= diff/3600;
			 long min			= (diff-hours*3600)/60;
			 long sec 			= (diff-hours*3600)-min*60;
			 temp 				= String.format("%02d:%02d:%02d", hours,min,sec);
			 return temp;
		 }
		 
		 /*Formats the span between two times*/
		 public static String formatTimeSpan(Calendar dateEnd, Calendar dateStart, boolean error){
			String tmp 			= "";
			// Math.abs makes the argument order irrelevant.
			long diff			= Math.abs(dateEnd.getTimeInMillis()-dateStart.getTimeInMillis());
			tmp					= formatTimeSpan(diff, error);
			return tmp;
		 }
		 
		 /**
		  * Instance method that reads the file byte by byte from the classpath. Despite the throws
		  * clause, every exception is caught, logged and turned into null.
		  */
		 public byte[] loadResource(String fileName) throws Exception {
		     byte[] returnBytes = null;
		     try 
		     {
		    	 // Read from the classpath under /com/renletix/res/. Returns null when the
		    	 // resource is missing or empty.
		    	 InputStream ins = this.getClass().getResourceAsStream("/com/renletix/res/"+ fileName);
		    	 if(ins != null){
			         ByteArrayOutputStream baos= new ByteArrayOutputStream();
			         byte[] nextByte= new byte[1];
			         while ((ins.read(nextByte,0,1)) != -1)   
			         {
			           baos.write(nextByte[0]);
			         }
			         ins.close();
			         if (baos.size()>0)
			          returnBytes= baos.toByteArray();
			         }
		     } 
		     catch (Exception ex)
		     { 
		    	 returnBytes = null;
		         ex.printStackTrace();
		     }
		     return returnBytes;
		 }
		 
		 /*Prints the unsigned value of each byte followed by a space
		 For instance: "255 103 35 "*/
		 public static String byteArrayString(byte[] input){
			String tmp 			= "";
			short buf			= 0;
			if (input != null){
				for (int i=0;i<input.length;i++){
					buf			= (short)((input[i]>=0)?input[i]:input[i]+256);
					tmp  		= tmp+buf;
					tmp			= tmp+" ";
				}
			}
			return tmp;
		 }
		 
		 
		 /*Convert byte array to hex string by bytes
		 For instance: ABCDEF0987654321*/
		 public static String byteArray2HexString(byte[] input){
			String tmp 			= "";
			if (input != null){
				for (int i=0;i<input.length;i++){
					tmp  		= tmp+byte2HexString(input[i]);
				}
			}
			return tmp;
		 }
		 
		 
		 /**
		  * Maps the byte to 0..255, then emits the high nibble (buf >> 4) followed by the low
		  * nibble (buf & 0x0f). -1 becomes 255 and gives "FF"; 58 gives "3A".
		  */
		 public static String byte2HexString(byte b){
			String rc 			= "";
			short c, buf		= b;
			
			buf					= (short)((b<0)?b+256:b);
			
			for (byte i=0;i<2;i++){
				c = (short)((1==i)?buf&0x0f:buf>>4);
				switch (c){
					case 0:{
						rc	= rc+"0";
						break;
					}
					case 1:{
						rc	= rc+"1";
						break;
					}
					case 2:{
						rc	= rc+"2";
						break;
					}
					case 3:{
						rc	= rc+"3";
						break;
					}
					case 4:{
						rc	= rc+"4";
						break;
					}
					case 5:{
						rc	= rc+"5";
						break;
					}
					case 6:{
						rc	= rc+"6";
						break;
					}
					case 7:{
						rc	= rc+"7";
						break;
					}
					case 8:{
						rc	= rc+"8";
						break;
					}
					case 9:{
						rc	= rc+"9";
						break;
					}
					case 10:{
						rc	= rc+"A";
						break;
					}
					case 11:{
						rc	= rc+"B";
						break;
					}
					case 12:{
						rc	= rc+"C";
						break;
					}
					case 13:{
						rc	= rc+"D";
						break;
					}
					case 14:{
						rc	= rc+"E";
						break;
					}
					case 15:{
						rc	= rc+"F";
						break;
					}
				}
			}
			return rc;
		 }
		 
		 /**
		  * Little-endian: byte j holds bits 8j to 8j+7, so 0x01020304 becomes {0x04, 0x03, 0x02,
		  * 0x01}. long2ByteArray and short2ByteArray use the same order, and the byteArray2*
		  * readers expect it.
		  */
		 public static byte[] integer2ByteArray(int i){
			byte[] rc			= new byte[4];
			for (int j=0;j<rc.length;j++)
				rc[j] = (byte)(i>>>(j*8));
			return rc;
		 }
		 
		 public static byte[] long2ByteArray(long l){
			byte[] rc			= new byte[8];
			for (int j=0;j<rc.length;j++)
				rc[j] = (byte)(l>>>(j*8));
			return rc;
		 }
		 
		 /**
		  * s is widened to int with its sign before the shift, but only the low 16 bits reach the
		  * two bytes, so -2 gives {0xFE, 0xFF}.
		  */
		 public static byte[] short2ByteArray(short s){
			byte[] rc			= new byte[2];
			for (int j=0;j<rc.length;j++)
				rc[j] = (byte)(s>>>(j*8));
			return rc;
		 }
		 
		 /**
		  * Reads two little-endian bytes from startPos, which needs two bytes available or
		  * arraycopy throws. The sum wraps into a signed short: {0xFF, 0xFF} is 255 + 65280 =
		  * 65535, cast to -1.
		  */
		 public static short byteArray2Short(byte[] b, int startPos){
			short rc			= 0;
			byte[] arr		= new byte[2];
			System.arraycopy(b, startPos, arr, 0, arr.length);
			for (int j=0;j<arr.length;j++){
				int c		= (arr[j]>=0)?arr[j]:arr[j]+256;
				c			= c<<(j*8);
				rc 			= (short)(rc+c);
			}
			return rc;
		 }
		 
		 /**
		  * Same layout as byteArray2Short but kept in an int, so {0xFF, 0xFF} stays 65535.
		  */
		 public static int byteArray2UnsignedShort(byte[] b, int startPos){
			int rc				= 0;
			byte[] arr		= new byte[2];
			System.arraycopy(b, startPos, arr, 0, arr.length);
			for (int j=0;j<arr.length;j++){
				int c	= (arr[j]>=0)?arr[j]:arr[j]+256;
				rc 		= rc+(c<<(j*8));
			}
			return rc;
		 }
		 
		 /**
		  * Four little-endian bytes from startPos; the int sum wraps, so {0xFF, 0xFF, 0xFF, 0xFF}
		  * yields -1.
		  */
		 public static int byteArray2Integer(byte[] b, int startPos){
			int rc 				= 0;
			byte[] arr		= new byte[4]; 
			System.arraycopy(b, startPos, arr, 0, arr.length);
			for (int j=0;j<arr.length;j++){
				int c		= (arr[j]>=0)?arr[j]:arr[j]+256;
				c			= c<<(j*8);
				rc 			+= c;
			}
			return rc;
		 }
		 
		 /**
		  * Shifts are done on long, so the same four 0xFF bytes give 4294967295.
		  */
		 public static long byteArray2UnsignedInteger(byte[] b, int startPos){
			long rc				= 0;
			byte[] arr		= new byte[4];
			System.arraycopy(b, startPos, arr, 0, arr.length);
			for (int j=0;j<arr.length;j++){
				long c	= (arr[j]>=0)?arr[j]:arr[j]+256;
				rc 		+= (c<<(j*8));
			}
			return rc;
		 }
		 
		 /**
		  * Eight little-endian bytes; a top byte of 0x80 or more makes the result negative through
		  * long wraparound.
		  */
		 public static long byteArray2Long(byte[] b, int startPos){
			long rc				= 0;
			byte[] arr		= new byte[8];
			System.arraycopy(b, startPos, arr, 0, arr.length);
			for (int j=0;j<arr.length;j++){
				long c	= (arr[j]>=0)?arr[j]:arr[j]+256;
				rc 		+= (c<<(j*8));
			}
			return rc;
		 }
		 
		 /**
		  * Uppercases the text, then packs two hex digits per byte, high nibble first; the array
		  * length is half the byte count, rounded up. An odd-length "ABC" gives 2 bytes, 0xAB and
		  * 0xC0, the lone last digit filling a high nibble. Characters outside 0-9 and A-F count
		  * as 0 via hexChar2Byte, and a null hex throws.
		  */
		 public static byte[] hexString2ByteArray(String hex){
			byte[] rc 			= null;
			hex 				= hex.toUpperCase();
			
			rc 					= new byte[(int)(((double)(hex.getBytes().length))/2+0.5)];
			
			for (int i=0,j=0;(i<rc.length);i++,j+=2){
				rc[i]			= (byte)(hexChar2Byte(hex.charAt(j))<<4);
				if (j+1<hex.length())
					rc[i]		|= hexChar2Byte(hex.charAt(j+1));
			}
			
			return rc;
		 }
		 
		 /**
		  * Case-insensitive hex digit value; any other character gives 0 rather than an error.
		  */
		 public static byte hexChar2Byte(char c){
			byte rc 			= 0;
			
			switch (c){
				case 'a':
				case 'A':
					rc = 10;
					break;
				case 'b':
				case 'B':
					rc = 11;
					break;
				case 'c':
				case 'C':
					rc = 12;
					break;
				case 'd':
				case 'D':
					rc = 13;
					break;
				case 'e':
				case 'E':
					rc = 14;
					break;
				case 'f':
				case 'F':
					rc = 15;
					break;
				default:
					rc = ('0' <= c && c <= '9') ? (byte)((int)c-48) : 0;
			}
			
			return rc;
		 }
		 
		 /**
		  * Checks six system properties in a fixed order and returns the first one that is set, or
		  * "" when none is.
		  */
		 public static String getIMEI()
		 {
			 String IMEI = java.lang.System.getProperty("phone.imei");
		     if (IMEI == null) {
		         IMEI = java.lang.System.getProperty("com.sonyericsson.imei");
		         if (IMEI == null) {
		             IMEI = java.lang.System.getProperty("com.siemens.IMEI");
		             if (IMEI == null) {
		                 IMEI = java.lang.System.getProperty("com.nokia.IMEI");
		                 if (IMEI == null) {
		                     IMEI = java.lang.System.getProperty("com.nokia.mid.imei");
		                     if (IMEI == null) {
		                         IMEI = java.lang.System.getProperty("IMEI");
		                         if (IMEI == null) {
		                        	 IMEI = "";
		                         }
		                     }
		                 }
		             }
		         }
		     }
		     return IMEI;
		 }
		 
		 /**
		  * Builds "android/<SDK>/<RELEASE>/<MODEL>" from the string SDK field.
		  */
		 public static String getPlatform() {
			 	return String.format("android/%s/%s/%s", android.os.Build.VERSION.SDK, android.os.Build.VERSION.RELEASE, android.os.Build.MODEL);
	    	}
		 
		 
		 /**
		  * Steps the width down: 320 and up gives 58, 220 to 319 gives 48, 158 to 219 gives 32,
		  * and anything narrower is returned unchanged.
		  */
		 public static int getThumbnailWidth(int screenWidth) {
			 int thumbnailWidth = screenWidth;	
			 if (320<=screenWidth)				thumbnailWidth = 58;
			 else	if (220<=screenWidth)		thumbnailWidth = 48;	
			 else	if (158<=screenWidth)		thumbnailWidth = 32;	
			 return thumbnailWidth;
		 }
		 
		 /**
		  * Picks the largest binary unit not above b and divides with long arithmetic, so
		  * fractions are truncated. With bits false, 1536 gives "1 KB", 3 * 1024 * 1024 gives "3
		  * MB", and 500 stays "500 B". bits only changes the suffix to b, Kb, Mb or Gb.
		  */
		 public static String formatBitsBytes(long b, boolean bits){
			String rc			= "";
			String postFix		= "";
			long a				= b;
			if (bits)
				postFix 		= "b";
			else
				postFix 		= "B";
			if (1024<=b&&b<1024*1024){
				a				= b/1024;
				if (bits)
					postFix 	= "Kb";
				else
					postFix 	= "KB";
			}else if (1024*1024<=b&&b<1024*1024*1024){
				a				= b/1024/1024;
				if (bits)
					postFix 	= "Mb";
				else
					postFix 	= "MB";
			}else if (1024*1024*1024<=b){
				a				= b/1024/1024/1024;
				if (bits)
					postFix 	= "Gb";
				else
					postFix 	= "GB";
			}
			rc					= String.valueOf(a);
			int i				= rc.indexOf('.');
			if (i>0){
				if (rc.length()-i>2)
					rc			= rc.substring(0,i+2);
			}
			rc					= rc+" "+postFix;
			return rc;
		 }
		 
		 /**
		  * Copies every key into a new table and recurses into values that are Hashtables; other
		  * values are shared, not copied.
		  */
		 public static Hashtable clone(Hashtable htSrc){
			Hashtable htDst 	= new Hashtable();
			for (Enumeration en=htSrc.keys();en.hasMoreElements();){
				Object key		= en.nextElement();
				Object v		= htSrc.get(key);
				if (v instanceof Hashtable) {
					htDst.put(key, Util.clone((Hashtable)v));
				}else{
					htDst.put(key, htSrc.get(key));
				}
			}
			return htDst;
		 }
		 
		 /**
		  * Whitespace-only strings also count as empty, since the check trims first.
		  */
		 public static boolean isNullOrEmpty(String s){
			return (s==null || s.trim().length() == 0);
		 }
		 
		 /**
		     * Converts a color int into an HTML-style "#rrggbb" string.
		     * Only the lowest 24 bits are kept, so an alpha channel is dropped.
		     * @param color color of type 0xRRGGBB or 0xAARRGGBB
		     * @return "#" followed by up to 6 lowercase hex chars
		     */
		    public static String colorToHtmlStyle(int color) {
		        // Integer.toHexString drops leading zeros and gives 8 digits for a negative color.
		        // So 0xFF00FF00 becomes "ff00ff00" and then "#00ff00", while 0x0000FF gives only
		        // "#ff".
		        String htmlColor = Integer.toHexString(color);
		        if (htmlColor.length() > 6) {
		            htmlColor = htmlColor.substring(htmlColor.length() - 6);
		        }
		        return "#"+htmlColor;
		    }
		    
		    /**
		     * Falls back to 0 when the string cannot be parsed.
		     */
		    public static int getColorFromHtmlStyle(String htmlStyleColor){
		    	return getColorFromHtmlStyle(htmlStyleColor, 0);
		    }
		    
		    /**
		     * Cuts the text at the first ';' unless it is at index 0, and maps a known color name
		     * through getColorFromKnown. The result must be "#" plus at least six characters, and
		     * only the six after '#' are read, so an alpha suffix is ignored. "Red;" becomes
		     * "#FF0000" and returns an opaque 0xFFFF0000. Anything else, including "Transparent"
		     * and short forms like "#FFF", returns def.
		     */
		    public static int getColorFromHtmlStyle(String htmlStyleColor, int def){
		    	//Color names
		    	if(!Util.isNullOrEmpty(htmlStyleColor)){
		    		
		    		if(htmlStyleColor.indexOf(";") > 0){
		    			htmlStyleColor = htmlStyleColor.substring(0, htmlStyleColor.indexOf(";"));
		    		}
		    		
		    		htmlStyleColor = Util.getColorFromKnown(htmlStyleColor);
	    			if(htmlStyleColor.startsWith("#") && htmlStyleColor.length() >= 7){
	    				
		    			String tmpColor = htmlStyleColor;
	    				if(tmpColor.length() > 7) tmpColor = tmpColor.substring(0, 7);
	    				tmpColor = tmpColor.substring(1);
	    				byte[] rgb = hexString2ByteArray(tmpColor); 
	    				if(rgb != null && rgb.length == 3){
	    					int r = rgb[0]>=0?rgb[0]:rgb[0]+256;
	    					int g = rgb[1]>=0?rgb[1]:rgb[1]+256;
	    					int b = rgb[2]>=0?rgb[2]:rgb[2]+256;
	    					// Starts from 0xFF000000, held as a negative int, so the result is
	    					// fully opaque before the channels are added.
	    					def = 0-0x1000000;
	    					def = def + (r << 16);
	    					def = def + (g << 8);
	    					def = def + b;
	    				}
	    			}
		    	}
		    	return def;
		    }
		 
		 /**
		  * Splits on every literal occurrence of separator and keeps empty pieces. "a,,b" with ","
		  * gives {"a", "", "b"}, a trailing separator adds a final "", and text without the
		  * separator gives a one-element array.
		  */
		 public static String[] split(String original,String separator){
			Vector nodes = new Vector();
			int index = original.indexOf(separator);
			while(index>=0){
				nodes.addElement(original.substring(0,index));
				original = original.substring(index+separator.length());
				index = original.indexOf(separator);
			}
			nodes.addElement(original);
			
			// Loop through nodes and create the string array
			String[] result = new String[nodes.size()];
			//that I can return
			if(nodes.size()>0){
				for(int loop = 0; loop < nodes.size(); loop++)
				{
				result[loop] = (String)nodes.elementAt(loop);
				}
			}
			return result;
		 }

		 
		 /**
		  * Literal, non-regex replacement of every occurrence, scanning left to right and resuming
		  * after each match; a null str is returned as null.
		  */
		 public static String replace(String str, String pattern, String replace) {
		        if( str != null){
		        	StringBuilder result = new StringBuilder();
		        	int s = 0;
		        	int e = 0;
		        	int searchStringLength = pattern.length();
		        	
		        	while( (e = str.indexOf(pattern, s)) >= 0 ){
		        		result.append(str.substring(s, e)).append(replace);
		        		s = e + searchStringLength;
		        	}
		        	result.append(str.substring(s, str.length()));
		        	str = result.toString();
		        }
		        return str;
		    }
		 
		 
		 
		 /**
		  * Shows an alert whose message is parsed as HTML, with one OK button whose empty listener
		  * just lets the dialog close. Returns true once show() returns, and false if building or
		  * showing threw.
		  */
		 public static boolean showSimpleMessageDialog(Context ctx, String message){
			 boolean rc = false;
			 AlertDialog alertDialog;
			 try{
				 alertDialog = new AlertDialog.Builder(ctx).create();
				 alertDialog.setMessage(Html.fromHtml(message));
				 alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, alertDialog.getContext().getText(R.string.ok),
	                      new DialogInterface.OnClickListener() {
	                          @Override
	                          public void onClick(DialogInterface dialog, int which) {
	                         }
	             });
				 alertDialog.show();
				 rc = true;
			 }catch(Exception ex){
				 ex.printStackTrace();
			 }
			 return rc;
		 }

}
