/*
 * Long-running service that starts the app's server session with the device's screen metrics and
 * identifiers, tracks the device location, and writes or deletes calendar events. onCreate needs a
 * non-null ActivityBase.getInstance(). It then picks a location provider, loads settings, sends or
 * discards stored connection logs, publishes the user agent and device type to Environment, and
 * starts the session unless App.isLaunched is set. Location state lives in static fields shared by
 * this instance and the static helpers: _this is the listener that every request registers, and
 * _location holds the latest fix. The calendar methods resolve the provider base URI at call time
 * and keep the chosen calendar id in private preferences under def_cal_id.
 */
package com.renletix.obnetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.renletix.app.App;
import com.renletix.common.cache.Cache;
import com.renletix.common.cache.ResourceCache;
import com.renletix.common.log.ConnectionLog;
import com.renletix.common.log.LogService;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Event;
import com.renletix.common.state.Session;
import com.renletix.common.state.SessionEvent;
import com.renletix.common.state.SessionObserver;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ButtonListener;
import android.provider.CalendarContract;
import com.renletix.common.util.DeviceCaps;
import com.renletix.common.util.Environment;
import com.renletix.common.util.Util;

import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("deprecation")
public class RenleTixService extends Service implements LocationListener,
		SessionObserver {

	/**
	 * This class presents the Service object and keeps acquaint and reference
	 * to the application container
	 */
	public class RenleTixServiceBinder extends Binder {
		/**
		 * Bound clients get the outer service instance itself, so they reach the same session
		 * returned by getSession.
		 */
		public RenleTixService getService() { // Return this instance of
			// RenleTixService
			return RenleTixService.this;
		}
	}

	public static boolean mPostEvent = false;
	/**
	 * Makes the switch to the GPS provider in onLocationChanged happen once; stopGps clears it so
	 * a later start can switch again.
	 */
	public static boolean _gotGPSPosition = false;
	public static boolean _isSingleLocation = false;
	public static boolean _hasLocations = true;

	public static LocationManager _locationManager = null;
	/**
	 * Latest fix; stopGps resets it to null, and the delayed check in startLocationSequence reads
	 * null as no fix yet.
	 */
	public static Location _location = null;
	public static Location _destinationLocation = null;
	public static View _anchor_btn = null;
	public static AlertDialog _alert = null;
	/**
	 * Set in onCreate; it is the listener passed to every requestLocationUpdates and removeUpdates
	 * call in the static helpers.
	 */
	public static RenleTixService _this = null;

	public static boolean needCreateListView = true;
	public static boolean hasGpsFeature;
	static boolean has3GFeature;
	static boolean hasLocationFeature;
	public static boolean isGPS_ON = false;
	public static String provider = "";

	private static final int TWO_MINUTES = 1000 * 60 * 2;
	
	private Session _session = null;

	// This is the object that receives interactions from clients.
	private final IBinder _binder = new RenleTixServiceBinder();
	
	@Override
	public void onLocationChanged(Location location) {
		_location = location;

		try {

			if(Session.getInstance() != null && 
					Session.getInstance().getFormState() != null && 
					Session.getInstance().getFormState().isReady()) { //We check the state of the current page
				// The text box bind id is -1 when the form has no position field, so only a ready
				// form with such a field gets a ValueChange event.
				if(Session.getInstance().getFormState().getTextBoxBindId() != -1) {
					//We check if the position textbox exists, by searching a textbox bind id in the form. If this is non-negative we send a position event.
					Event e = BindingManager.createEvent(Session.getInstance().getStateById(Session.getInstance().getFormState().getTextBoxBindId()),
							"ValueChange", true);
					// TX joins latitude and longitude with a semicolon; for example 32.08 and
					// 34.78 give "32.08;34.78".
					e.setProperty("TX", location.getLatitude() + ";" + location.getLongitude());
				}
			}

		} catch (Exception e) {
			// A failure while reading the session or building the event is only printed, so the
			// provider switch below still runs.
			e.printStackTrace();
		}

		/*
		 * After the first position, switch the updates to the GPS provider
		 */
		if (!_gotGPSPosition && _location != null && hasGpsFeature == true) {
			try {
				// The first fix may come from the network provider, so updates are registered
				// again on GPS with a 1000 ms minimum interval and a 0 m minimum distance.
				_locationManager.removeUpdates(_this);
				
				_locationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, 1000, 0, _this);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Set even when the switch threw, so no later fix retries the switch.
			_gotGPSPosition = true;
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.log("onProviderEnabled==>" + provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
	
	/**
	 * A missing location manager or a null provider list counts as no GPS; otherwise the answer is
	 * whether GPS is among all providers.
	 */
	public static boolean hasGPSDevice(Context context) {
		final LocationManager mgr = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (mgr == null)
			return false;
		final List<String> providers = mgr.getAllProviders();
		if (providers == null)
			return false;
		return providers.contains(LocationManager.GPS_PROVIDER);
	}
	
	public static String getDefaultUserAgent()
    {
        // Each @...@ placeholder is replaced by a build property, with a fallback when that
        // property is empty: an empty RELEASE becomes "1.0" and an empty MODEL or ID becomes
        // "Unknown".
        String tmpStr = "Mozilla/5.0 (Linux; Android @RELEASE@; @MODEL@ Build/@BUILDID@) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166  Safari/535.19";
        String release = Build.VERSION.RELEASE;
        tmpStr = tmpStr.replace("@RELEASE@", release.length()> 0 ? release:"1.0");
        String model = Build.MODEL;
        tmpStr = tmpStr.replace("@MODEL@", model.length()> 0 ? model:"Unknown");
        String id = Build.ID;
        tmpStr = tmpStr.replace("@BUILDID@", id.length()> 0 ? id:"Unknown");
        return tmpStr;
    }
	
	/**
	 * A phone type of PHONE_TYPE_NONE is read as a tablet; any other type, and any exception while
	 * asking, gives "Mobile".
	 */
	public String getDeviceType(){
		String type = "";
		try{
			TelephonyManager manager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			
			if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE){
				type = "Tablet";
			}else{
				type = "Mobile";
			}
		}catch(Exception ex){
			ex.printStackTrace();
			type = "Mobile";
		}
		
		return type;
	}
	
	@Override
	public void onCreate() {
		RUMMonitorServiceAPI.bindService(this);

		final RenleTixService _self = this;
		// _this has to be set before startLocationSequence runs, since every location request
		// registers it as the listener.
		_this = this;

		// Without a live ActivityBase the service stops itself and returns before super.onCreate,
		// so no session, cache or observer is set up.
		if (ActivityBase.getInstance() == null) {
			Logger.log("FYI --> ActivityBase.getInstance() == null");
			stopSelf();
			return;
		}

		try {

			PackageManager p = ActivityBase.getInstance().getPackageManager();
			// Here GPS counts only when the package manager reports the feature and the location
			// manager lists a GPS provider.
			hasGpsFeature = p
					.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
					&& hasGPSDevice(ActivityBase.getInstance());

			has3GFeature = p
					.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK);
			hasLocationFeature = p
					.hasSystemFeature(PackageManager.FEATURE_LOCATION);

			_locationManager = (LocationManager) ActivityBase.getInstance()
					.getSystemService(LOCATION_SERVICE);

			// An exception from the feature checks or the location start is printed, and setup
			// goes on with the session.
			startLocationSequence(ActivityBase.getInstance());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		super.onCreate();

		// Opened here and cleared in onDestroy.
		ResourceCache.open();
		
		App.loadUserSettings();
		App.loadUserSettings2();
		App.loadCities();
		
		try {
			// Every branch clears the stored unsent logs, including the one where sending fails,
			// so each batch gets at most one send attempt.
			if (LogService.shouldSendLogs(_this)){ // is log should send
				ConnectionLog[] unsentLogs = ConnectionLog
						.getUnsentLogs(_self); // read unsent logs from file
				Logger.log("UnsentLogs Count = " + unsentLogs.length);
				LogService.sendLogs(_self, unsentLogs); // send previous logs
														// to server
				ConnectionLog.clearUnsentLogs(_this); // clear previous logs
														// from file
			}else{
				ConnectionLog.clearUnsentLogs(_this); // clear previous logs
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ConnectionLog.clearUnsentLogs(_this);
		}

		// fall back to the user_agent string resource
		String ua = getDefaultUserAgent(); 
		if (Util.isNullOrEmpty(ua)){
			ua = this.getString(R.string.user_agent);
		}
		
		Logger.log("User agent: " + ua);
		
		// Published under "user-agent"; the device type goes in under "device-type" a few lines
		// below.
		Environment.setValue("user-agent", ua);

		_session = Session.getInstance();
		// Registering as an observer routes session events to handleEvent.
		_session.addObserver(this);

		int iconHeight =  Util.getStatusBarHeight(this);
		
		Logger.log("phone call icon height: " + iconHeight);

		// Both heights stay 0 and are only logged.
		double notificationBarHeight = 0;
		double totalHeight = 0;
		
		DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager window = (WindowManager) getSystemService(RenleTixService.WINDOW_SERVICE);
	    window.getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;
	    
		// density comes from the default display's metrics, while width and height come from the
		// application resources' metrics read here.
		metrics = getApplicationContext().getResources().getDisplayMetrics();
		Environment.setValue("device-type", getDeviceType());
		double actualHeight = metrics.heightPixels;
		if(getDeviceType().equalsIgnoreCase("Tablet")){
			actualHeight = metrics.heightPixels;
		}			
		double actualWidth = metrics.widthPixels;
		
		Logger.log("in service; density: " + density + 
				"; densityx:" + metrics.xdpi + 
				"; densityy:" + metrics.ydpi + 
				"; widthPixels:" + metrics.widthPixels + 
				"; heightPixels:" + metrics.heightPixels + 
				"; actualWidth:" + actualWidth + 
				"; actualHeight:" + actualHeight +
				"; notificationBarHeight:" + notificationBarHeight + 
				"; totalHeight:" + totalHeight);
		// "NaN" remains as the device id or phone number when the matching telephony call throws.
		String id = "NaN";
		String number = "NaN";
		
		try {
			id = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try { 
			number = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getLine1Number();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Start the session unless the app is flagged as already launched; the flag is consumed once.
		if (!App.isLaunched)
			_session.start(Session.appurl, new DeviceCaps((int) actualWidth,
					(int) actualHeight, iconHeight, density,id,Util.getVersion(this),number),
					10000);
		else
			App.isLaunched = false;
	}
	
	
	/**
	 * True only when the SIM state is SIM_STATE_READY; startLocationSequence uses it to choose the
	 * network provider.
	 */
	public static Boolean isMobileAvailable(Context appcontext)
	{
	    TelephonyManager tel = (TelephonyManager) appcontext.getSystemService(Context.TELEPHONY_SERVICE);
	    return tel.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Picks one provider. It uses network when the device has the network location feature, the
	 * manager has the network provider enabled and the SIM is ready. Otherwise it uses GPS when
	 * the GPS feature exists. Nothing starts from this block when the location feature is missing.
	 */
	public static void startLocationSequence(Context context) {
		PackageManager p = context.getPackageManager();
		// Overwrites the flags that onCreate set; here hasGpsFeature rests on the package feature
		// alone, without the hasGPSDevice check.
		hasGpsFeature = p.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
		has3GFeature = p.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK);
		hasLocationFeature = p.hasSystemFeature(PackageManager.FEATURE_LOCATION);

		Logger.log("RenleTixService==>startLocationSequence() hasGpsFeature-" + hasGpsFeature);
		Logger.log("RenleTixService==>startLocationSequence() has3GFeature-" + has3GFeature);
		Logger.log("RenleTixService==>startLocationSequence() hasLocationFeature-" + hasLocationFeature);
		
		if (_locationManager != null) {
			List<String> providers = _locationManager.getAllProviders();

			Logger.log("RenleTixService==>startLocationSequence() available providers:");
			for (String s : providers) {
				Logger.log("RenleTixService==>startLocationSequence() provider:" + s);
			}
		}

		if (hasLocationFeature) {
			if (has3GFeature) {
				if (_locationManager != null) {
					// The SIM check uses ActivityBase.getInstance(), not the context argument.
					if (_locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && isMobileAvailable(ActivityBase.getInstance()) == true) {
						startGps("network");
					} else {
						if (hasGpsFeature) {
							startGps("gps");
						}
					}
				} else {
					if (hasGpsFeature) {
						startGps("gps");
					}
				}
			} else {
				if (hasGpsFeature) {
					startGps("gps");
				}
			}
		}
		if (hasGpsFeature) {
			// new Handler() binds to the calling thread's looper. Five seconds later, if no fix
			// has arrived and the activity is not paused, updates move to GPS with a 60000 ms
			// interval and a 100 m minimum distance.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					try {
						if (_locationManager != null) {
							if (_location == null && !ActivityBase.isPaused()) {
								_locationManager.removeUpdates(_this);
								_locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 100, _this);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}, 5000);
		}
	}
	
	/**
	 * When set, the next stopGps call leaves updates running and only clears this flag.
	 */
	static boolean startingMapIntent = false;
	
	/**
	 * Removes updates and resets the fix state, so that after a later start the next fix is again
	 * treated as the first one.
	 */
	public static void stopGps() {
		if (_locationManager != null) {
			if (!startingMapIntent) {

				_locationManager.removeUpdates(_this);
				isGPS_ON = false;
				_gotGPSPosition = false;
				_location = null;
				Logger.log("stopGps()->");
			} else {
				startingMapIntent = false;
			}
		}
	}

	/**
	 * A minimum time and distance of 0 ask for every update the provider delivers; isGPS_ON
	 * becomes true for any provider name, "network" included.
	 */
	public static void startGps(String provider) {
		try {
			Logger.log("startGps(provider)->start...");
			if (_locationManager != null) {
				isGPS_ON = true;
				_locationManager.requestLocationUpdates(provider, 0, 0, _this);
				Logger.log("startGps(provider)->provider=" + provider);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Stops location updates, ends the session and clears the resource cache
	 */
	@Override
	public void onDestroy() {
		RUMMonitorServiceAPI.unbindService(this);

		super.onDestroy();

		stopGps();

		// _session is still null when onCreate returned early, so only a fully created service
		// tears a session down.
		if (_session != null) {
			_session.removeObserver(this);
			_session.stop();
			_session = null;
			Session.destroyInstance();
		}
		
		ResourceCache.clear();
	}

	/**
	 * Activities/Services/Content Providers can use this method to get the
	 * RenleTixService object
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return _binder;
	}

	/**
	 * Called when all clients have disconnected from binder
	 */
	@Override
	public boolean onUnbind(Intent intent) {

		// Returning false means onRebind is not called when clients bind again.
		return false;
	}
	
	public void restartSession() {
		restartSession(true);
	}
	
	
	/**
	 * Tears the current session down in the same way as onDestroy, then starts a new one with
	 * metrics read again. It needs _session to be non-null, which holds only after a full
	 * onCreate. Unlike onCreate, it ignores App.isLaunched and reads the device id and number
	 * outside any try/catch.
	 */
	public void restartSession(boolean checkVersion) {
		Logger.log("IdepMobileservice restartSession");
		
	    _session.removeObserver(this);
	    _session.stop();
	    _session = null;
	    Session.destroyInstance();
	    
		// The singleton is destroyed first and then fetched again, and this object observes the
		// instance returned here.
		_session = Session.getInstance();
		_session.addObserver(this);
	
		int iconHeight =  Util.getStatusBarHeight(this);
		
		Logger.log("phone call icon height: " + iconHeight);
		
		double notificationBarHeight = 0;
		double totalHeight = 0;
		
		DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager window = (WindowManager) getSystemService(RenleTixService.WINDOW_SERVICE);
	    window.getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;
		
		metrics = getApplicationContext().getResources().getDisplayMetrics();
	
		double actualHeight = metrics.heightPixels;
		double actualWidth = metrics.widthPixels;
		
		Logger.log("in service; density: " + density + 
				"; densityx:" + metrics.xdpi + 
				"; densityy:" + metrics.ydpi + 
				"; widthPixels:" + metrics.widthPixels + 
				"; heightPixels:" + metrics.heightPixels + 
				"; actualWidth:" + actualWidth + 
				"; actualHeight:" + actualHeight +
				"; notificationBarHeight:" + notificationBarHeight + 
				"; totalHeight:" + totalHeight);
		
		_session.start(Session.appurl, new DeviceCaps((int) actualWidth,
				(int) actualHeight, iconHeight, density,((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId(),Util.getVersion(this),((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getLine1Number()),
				10000);
	}
	
	public Session getSession() {
		return _session;
	}
	
	@Override
	public void handleEvent(SessionEvent e) {
		Logger.log("handleEvent==>" + e.getType() + "..." +e.getData());
		
		e.getType();
	}
	
	
	/**
	 * Pairs a calendar's display name with its id as read from the provider; toString gives the
	 * name.
	 */
	private static class MyCalendar{
		public String calName = "";
		public String calID = "";
		public MyCalendar(String name, String id){
			this.calName = name;
			this.calID = id;
		}
		
		@Override
		public String toString() {
			return this.calName;
		}
	}

	private static String getCalendarUriBase() {

		Activity act = ActivityBase.getInstance();
		String calendarUriBase = null;
		Uri calendars = Uri.parse("content://calendar/calendars");
		Cursor managedCursor = null;
		try {
			managedCursor = act.managedQuery(calendars, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (managedCursor != null) {
			calendarUriBase = "content://calendar/";
		} else {
			calendars = Uri.parse("content://com.android.calendar/calendars");
			try {
				managedCursor = act.managedQuery(calendars, null, null, null,
						null);
			} catch (Exception e) {
			}
			if (managedCursor != null) {
				calendarUriBase = "content://com.android.calendar/";
			}
		}

		return calendarUriBase;
	}
	
	
	public static MyCalendar[] getCalendars(Context c) {
		try {
			String[] projection = {
		            "_id", 
		            "calendar_displayName"
		    };
			
			ContentResolver contentResolver = c.getContentResolver();
			// projection only supplies column names; the query passes null and so returns all
			// columns.
			Uri calendars = Uri.parse(getCalendarUriBase() +"calendars");
			Cursor managedCursor = null;
			try {
				managedCursor = contentResolver.query(calendars, null, null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			MyCalendar[] calendars1 = new MyCalendar[0];
			// Any exception in this block ends in the outer catch, including one caused by a null
			// cursor, and the method then returns null; selectCalendar checks for that.
			if (managedCursor.moveToFirst()) {
				// The array is sized from getCount, so each row fills one slot; with no rows the
				// empty array from above is returned.
				calendars1 = new MyCalendar[managedCursor.getCount()];
				String calName;
				String calID;
				int cont = 0;
				int nameCol = managedCursor.getColumnIndex(projection[1]);
				if(nameCol == -1)
					nameCol = managedCursor.getColumnIndex("displayName");
				int idCol = managedCursor.getColumnIndex(projection[0]);
				do {
					calName = managedCursor.getString(nameCol);
					calID = managedCursor.getString(idCol);
					calendars1[cont] = new MyCalendar(calName, calID);
					cont++;
				} while (managedCursor.moveToNext());
			}
			managedCursor.close();

			return calendars1;
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	
	public static boolean removeAppointmentsFromCalender(long eventId){
		try{
			// Existence is checked through CalendarContract's event URI for this id; a count other
			// than 1 returns false without deleting.
			Uri event = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
			Cursor cursor = ActivityBase.getInstance().getApplicationContext().getContentResolver().query(event, null, null, null, null);
			int count = cursor.getCount();
			cursor.close();
			if(count != 1){
				Logger.log("removeAppointmentsFromCalender==Event " + eventId + " Does no exists...");
				return false;
			}
			
			Logger.log("removeAppointmentsFromCalender==Event " + eventId + " Exists...");
			String eventUriString = getCalendarUriBase() +"events";

			// The delete goes through the base from getCalendarUriBase and matches the row by _id.
			ActivityBase.getInstance( ).getApplicationContext( ).getContentResolver( ).delete(Uri.parse(eventUriString), "_id=?", new String[] { String.valueOf(eventId) });
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return true;
	}
	
	public static void selectCalendar(){
		final MyCalendar[] arr = getCalendars(ActivityBase.getInstance());
		// A null result means reading the calendars failed, and no dialog is shown.
		if (arr == null)
			return;
		CharSequence[] charsArr = new CharSequence[arr.length];
		int i = 0;
		for(MyCalendar cal: arr) {
			charsArr[i] = cal.calName;
			i++;
		}
		
		AlertDialog.Builder adb = new AlertDialog.Builder(ActivityBase.getInstance());
		// -1 leaves no item checked at first; which indexes arr, because charsArr was filled in
		// the same order.
		adb.setSingleChoiceItems(charsArr, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				saveDefaultCalendarId(arr[which].calID);
				dialog.dismiss();
				try {
					if (ButtonListener._currentView != null)
					{
						// pushAppointmentsToCalender throws right after opening this dialog, so
						// replaying the click on the stored view lets that action run again, now
						// with a saved id.
						ButtonListener._currentView.performClick();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		adb.setNegativeButton(R.string.cancel, null);
		adb.setTitle("בחר יומן ברירת מחדל");
		adb.show();
	}
	
	private static void saveDefaultCalendarId(String calId){
		// Stored as a string under def_cal_id, the same key that getDefaultCalendarId parses.
		Cache.writeStringToPrivatePreferences("def_cal_id", calId);
	}

	private static int getDefaultCalendarId(){
		return getDefaultCalendarId("-1");
	}
	
	/**
	 * def is what the preferences read gives when nothing is stored, and an unparseable stored
	 * value also gives -1 through the catch; for example, nothing stored with def "-1" gives -1.
	 */
	private static int getDefaultCalendarId(String def){
		int defCalId = -1;
		try {
			defCalId = Integer.parseInt(Cache.getStringFromPrivatePreferences("def_cal_id", def));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return defCalId;
	}
	
	public static long pushAppointmentsToCalender(Activity curActivity, String title,
			String addInfo, String place, int status,
			long startDate, int length, int reminderMinutesBefore) throws Exception {
		
		int cal_id = getDefaultCalendarId();
		// -1 means no calendar has been chosen yet: the picker dialog opens and this call fails
		// with NoDefaultCalendarException, so the caller has to retry after a choice.
		if(cal_id == -1){
			selectCalendar();
			throw new NoDefaultCalendarException("No Default Calendar Found...");
		}
		
		
		Logger.log("pushAppointmentsToCalender==>" + "title:" + title + 
				"\naddInfo:" + addInfo +
				"\nplace:" + place +
				"\nstatus:" + status +
				"\nstartDate:" + startDate +
				"\nlength:" + length +
				"\nreminderMinutesBefore:" + reminderMinutesBefore);

		Logger.log("pushAppointmentsToCalender==>Current TimeZone:" + TimeZone.getDefault().getDisplayName());
		
		String eventUriString = getCalendarUriBase() +"events";
		ContentValues eventValues = new ContentValues();

		eventValues.put("calendar_id", cal_id);
		eventValues.put("title", title);
		eventValues.put("description", addInfo);
		eventValues.put("eventLocation", place);

		// The calendar provider stores dtstart and dtend in milliseconds since the epoch, so
		// length must be in milliseconds too; for example, startDate 1000 and length 3600000 give
		// dtend 3601000.
		long endDate = startDate + length;

		eventValues.put("dtstart", startDate);
		eventValues.put("dtend", endDate);

		eventValues.put("eventStatus", status); // This information is
												// sufficient for most
												// entries tentative
												// (0),
												// confirmed (1) or canceled
												// (2):

		eventValues.put("hasAlarm", 1); // 0 for false, 1 for true
		eventValues.put("eventTimezone", TimeZone.getDefault().getID());
		Uri eventUri = curActivity
				.getApplicationContext()
				.getContentResolver()
				.insert(Uri.parse(eventUriString),
						eventValues);
		// The new event id is the last path segment of the URI that the insert returns.
		long eventID = Long.parseLong(eventUri.getLastPathSegment());

		// Add a reminder for the event
		if((reminderMinutesBefore != -1)&&(reminderMinutesBefore != 0)){

			// A reminder row is added only when reminderMinutesBefore is neither -1 nor 0; it
			// links to the new event through event_id, and its URI always uses the
			// com.android.calendar authority, whatever getCalendarUriBase returned.
			String reminderUriString = "content://com.android.calendar/reminders";
			ContentValues reminderValues = new ContentValues();

			reminderValues.put("event_id", eventID);
			reminderValues.put("minutes", reminderMinutesBefore); // minutes before the event
			reminderValues.put("method", 1); // Alert Methods: Default(0),
			// Alert(1), Email(2),
			// SMS(3)

			curActivity
					.getApplicationContext()
					.getContentResolver()
					.insert(Uri.parse(reminderUriString),
							reminderValues);
		}
        Logger.log("pushAppointmentsToCalender==>Event Created with eventId:" + eventID);

        return eventID;
	}
}
