package com.renletix.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.custom.AttachmentImage;
import com.renletix.common.ui.custom.ListPickerItem;
import com.renletix.obnetec.ActivityBase;

import java.util.ArrayList;

/**
 * Process-wide state of the form client: the signed-in (or visitor) user, the screen, the fonts,
 * the image being edited, the downloaded city list and the counters sent with each session init.
 * The values kept across starts live in the launcher's private preferences, beside the ones
 * that {@link com.renletix.common.cache.Cache} writes.
 */
public class App {

	private static final String PREF_APP_OPENED = "AppOpenedCounter";
	private static final String PREF_FAVORITES = "IMFAVORITES";
	private static final String PREF_FAVORITES2 = "IMSEARCHFAVORITES";
	private static final String PREF_CITIES_KEY = "CitiesKey";
	private static final String PREF_CITIES = "Cities";

	public static Typeface font = Typeface.DEFAULT;
	public static Typeface fontBold = Typeface.DEFAULT_BOLD;

	public static int screenWidth;
	public static int screenHeight;
	public static int DPI;
	public static int screenResolution;

	static {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		DPI = metrics.densityDpi;
	}

	// Strong login, filled from the login form or a deep link.
	public static String userId = "";
	public static String userPassword = "";
	public static String userCitizenCode = "";

	// Weak (visitor) login.
	public static String weakUserId = "";
	public static String weakUserCitizenCode = "";
	public static String weakUserBDay = "";

	public static String targetTab = "";
	public static String gcmRegistrationToken = "";
	public static String serverPingPongData;
	public static String userFavorites;
	public static String userFavorites2;

	public static boolean isLaunched;
	public static boolean duringLogin;
	public static boolean processEventTriggered;
	public static long startRequestTime;
	public static long endRequestTime;
	public static int _openAppCounter;

	public static View _freezePanel;
	public static Bitmap currentWorkingImage;
	public static AttachmentImage selectedImage;

	// City list: the server's key of the list, then code;name pairs.
	public static final String citiesDelim = ";";
	public static String citiesKey = "";
	public static String cities = "";
	public static ArrayList<ListPickerItem> citiesVector = new ArrayList<ListPickerItem>();

	private static SharedPreferences prefs() {
		return ActivityBase.getInstance().getPreferences(Context.MODE_PRIVATE);
	}

	/**
	 * Counts this start of the app and reads the stored favourites.
	 */
	public static void loadUserSettings() {
		SharedPreferences sp = prefs();
		_openAppCounter = sp.getInt(PREF_APP_OPENED, 0) + 1;
		sp.edit().putInt(PREF_APP_OPENED, _openAppCounter).commit();
		userFavorites = sp.getString(PREF_FAVORITES, null);
		Logger.log("App.loadUserSettings==> opened " + _openAppCounter + " times");
	}

	public static void loadUserSettings2() {
		userFavorites2 = prefs().getString(PREF_FAVORITES2, null);
	}

	public static void loadCities() {
		SharedPreferences sp = prefs();
		citiesKey = sp.getString(PREF_CITIES_KEY, "");
		cities = sp.getString(PREF_CITIES, "");
		citiesVector = cities.length() > 0 ? ListPickerItem.getCitiesList(cities) : new ArrayList<ListPickerItem>();
	}

	public static void SaveCities() {
		prefs().edit().putString(PREF_CITIES_KEY, citiesKey).putString(PREF_CITIES, cities).commit();
	}
}
