/*
 * Works out which network the device is on, turns that into a network type for the JNI manager
 * according to foreground state and the background usage policy, and holds or releases the wake
 * and wifi locks to match. A refresh runs refreshConnectionInfo, then
 * performRefreshConnectionInfo, then getNetworkTypeForUsage and getConnectionType, which store the
 * detected type in the WifiSignalStreingth receiver. setNetworkTypeStable then either applies the
 * result at once through setNetworkTypeImmediately and setToJni, or reposts the smoothing runnable
 * one second later. The receiver keeps the current type and wifi signal level, and on each system
 * broadcast while on wifi it asks for an unstable refresh. The last sent type, the last apply
 * time, the roaming flag, the network name and the sdk flag are shared in atomics.
 */
package com.vc.model;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.hwlib.PowerLock;
import com.vc.intent.EventCheckInet;
import com.vc.intent.SystemActions;
import com.vc.interfaces.ICheckNetworkHelper;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class NetworkStateHandler extends ContextWrapper implements ICheckNetworkHelper {
	private static final String    TAG                                     = NetworkStateHandler.class.getSimpleName();

	private static final boolean   PRINT_NETWORK_INFO                      = false;

	/**
	 * Names reported by getAvailableNetworkName: OTHER for a connected network of an unhandled
	 * type, NONE when nothing usable was found or detection is suppressed.
	 */
	private static final String    OTHER                                   = "other";
	private static final String    NONE                                    = "none";


	private final WifiManager      mWifiManager;
	private final WifiManager.WifiLock       mWifiLock;
	private final PowerManager.WakeLock      mPowerLock;
	private final WifiSignalStreingth        mWifiSignal;

	/**
	 * Read only by the background "no roaming" policy check in getNetworkTypeForUsage.
	 */
	private final AtomicBoolean    mIsRoaming                              = new AtomicBoolean(false);
	/**
	 * Starts true, so getConnectionType reports DISABLE without querying the system until
	 * setSdk(false) or resetSdk() clears it.
	 */
	private final AtomicBoolean    mIsSdk                                  = new AtomicBoolean(true);
	/**
	 * Null at start and after resetStates, so the next immediate apply always counts as a type
	 * change and posts EventCheckInet.
	 */
	private final AtomicReference<AvailableNetworkType>  mPreviousJniSentType = new AtomicReference<AvailableNetworkType>();
	/**
	 * Wall-clock time of the last immediate apply; resetStates sets it to 0 so the next stable
	 * call passes the one-second check.
	 */
	private final AtomicLong       mPreviousStableSetJniNetworkTypeTime    = new AtomicLong(0);
	private final AtomicReference<String> mAvailableNetworkName             = new AtomicReference<String>(NONE);
	/**
	 * A single shared instance is required so removeCallbacks can find and cancel every pending
	 * delayed refresh.
	 */
	private final Runnable         smoothingNetworkFrequentBreaksRunnable  = new SmoothingNetworkFrequentBreaksRunnable();

	/**
	 * WIFI_MODE_FULL_HIGH_PERF exists only from API level HONEYCOMB_MR1, so older devices fall
	 * back to WIFI_MODE_FULL.
	 */
	private final int              WIFI_LOCK_TYPE                          = (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR1) ? WifiManager.WIFI_MODE_FULL : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
	private final String           WifiLockTag                             = "WifiLock";
	private final String           PowerLockTag                            = "PowerLock";

	private static final boolean   PRINT_LOG                               = false;
	private static final String    JNI_SET_NETWORK_TYPE_TYPE               = "setNetworkTypeToJni !!! jni SetNetworkType type = ";
	private static final String    SEND_TYPE                               = " send type = ";
	private static final String    REAL_TYPE                               = "real type = ";
	/**
	 * Minimum gap in milliseconds between immediate applies, and also the delay used when an apply
	 * is postponed.
	 */
	private static final long      STABLE_SET_NETWORK_TYPE_DURATION        = 1000;
	private static final String    STR_SET_NETWORK_TYPE_TO_JNI             = "setNetworkTypeToJni ";
	private static final String    STR_SET_NETWORK_TYPE_OR_WAIT_FOR_STABLE_STATE = "setNetworkTypeStable ";

	/**
	 * Holder idiom: the instance is built with the application context on the first getInstance
	 * call, and class initialisation ensures that happens once.
	 */
	private static class SingletonHolder {
		public static final NetworkStateHandler HOLDER_INSTANCE = new NetworkStateHandler(App.getAppContext());
	}

	public static NetworkStateHandler getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	/**
	 * The locks are only created here; resetPowerLock acquires them. If receiver registration
	 * throws, the error is logged and wifi signal tracking stays off.
	 */
	public NetworkStateHandler(Context base) {
		super(base);
		mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		mWifiLock = mWifiManager.createWifiLock(WIFI_LOCK_TYPE, App.getName() + WifiLockTag);
		mWifiSignal = new WifiSignalStreingth(this, mWifiManager);

		PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mPowerLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, App.getName() + PowerLockTag);
		try {
			registerReceiver(mWifiSignal, SystemActions.getIntentFilter());
		} catch (Exception e) {
			Log.i(TAG, e.getMessage());
		}
	}

	private class SmoothingNetworkFrequentBreaksRunnable implements Runnable {
		@Override
		public void run() {
			// A postponed refresh runs as stable, so it re-reads the network and applies if the
			// one-second gap has passed by then.
			refreshConnectionInfo(true);
		}
	}

	private IPreferenceHolder getPreferenceHolder() {
		return App.getManagers().getData().getPreferenceHolder();
	}

	// During a conference (or placing/receiving a call) both power and wifi locks are held.
	// Otherwise the wifi lock is released and the power lock is held only when the app is
	// in background, not kept alive and a usable network is available.
	private void resetPowerLock(boolean isValidNetworkType,boolean keepAlive) {
		// The conference check covers an active conference and the place-call and receive-call
		// states, so the locks are taken before a call connects.
		final boolean isAppOnForeground = AppUtils.isAppOnForeground();
		final boolean isCurrentConference = (App.getManagers().getAppLogic().getConferenceManager().isConference() ||
				App.getManagers().getAppLogic().getConferenceManager().isPlaceCall() ||
				App.getManagers().getAppLogic().getConferenceManager().isReceiveCall());
		if (isCurrentConference) {
			PowerLock.getInstance().lockPower(mPowerLock);
			PowerLock.getInstance().lockWifi(mWifiLock);
		} else {
			PowerLock.getInstance().unlockWifi(mWifiLock);

			if (isAppOnForeground) {
				// App in foreground - release the wake lock
				PowerLock.getInstance().unlockPower(mPowerLock);
			} else if (keepAlive) {
				// With keep-alive set, the power lock is released even when a usable network
				// exists.
				PowerLock.getInstance().unlockPower(mPowerLock);
			} else if (isValidNetworkType) {
				// Active network exists - stay connected
				PowerLock.getInstance().lockPower(mPowerLock);
			} else {
				// No usable network in background, so there is nothing to keep the CPU awake for.
				PowerLock.getInstance().unlockPower(mPowerLock);
			}
		}
	}

	@Override
	public void refreshConnectionInfo(boolean isStable) {
		// Cancels every pending delayed refresh first; an unstable refresh then reposts one, so a
		// burst of calls settles one second after the last of them.
		App.getHandler().removeCallbacks(smoothingNetworkFrequentBreaksRunnable);
		performRefreshConnectionInfo(isStable);
	}

	@Override
	public void sendCheckInetIntent() {
		EventBus.getDefault().post(new EventCheckInet());
	}

	@Override
	public boolean isInInet() {
		// True for every type but DISABLE, including the MOBILE2G fallback used when connectivity
		// cannot be queried.
		return mWifiSignal.GetNetworkType() != AvailableNetworkType.DISABLE;
	}

	@Override
	public String getAvailableNetworkName() {
		final String ret = mAvailableNetworkName.get();
		return ret;
	}

	// Preparing network type:
	// 1).get preferences - whether network states are ignored;
	// 2).get real network state;
	// 3).check current app foreground/background state and usage policy;
	// 4).calculate result.
	private void performRefreshConnectionInfo(boolean isStable) {
		final boolean isForegroundState = AppUtils.isAppOnForeground();
		// The ignore preference forces ETHERNET and skips getConnectionType, so the roaming flag
		// and network name keep their previous values.
		final AvailableNetworkType typeForJniCall = getPreferenceHolder().isIgnoreNetworkStates() ?
				AvailableNetworkType.ETHERNET : getNetworkTypeForUsage(isForegroundState);

		printConnectionsCurStates(typeForJniCall);

		setNetworkTypeStable(typeForJniCall, true, isStable);
	}

	/**
	 * The lock state is recomputed on every call. Connection states are reset, the new type
	 * recorded and listeners told to re-check only when the type differs from the last sent one,
	 * while setToJni runs on both branches so bandwidth and signal are pushed again.
	 */
	private void setNetworkTypeImmediately(AvailableNetworkType typeForJniCall, boolean showToasts) {
		final boolean isKeepAlive = App.getManagers().getAppLogic().getConnectionChangesHandler().isKeepAlive();
		resetPowerLock(typeForJniCall != AvailableNetworkType.DISABLE, isKeepAlive);
		if (mPreviousJniSentType.get() != typeForJniCall) {
			printSetType(typeForJniCall);
			App.getManagers().getAppLogic().getConnectionChangesHandler().resetConnectionStates();
			setToJni(showToasts,typeForJniCall);

			mPreviousJniSentType.set(typeForJniCall);
			// Ask listeners to re-check internet availability
			sendCheckInetIntent();
		} else {
			setToJni(showToasts,typeForJniCall);
		}
	}

	private void setNetworkTypeStable(AvailableNetworkType typeForJniCall, boolean showToasts, boolean isStable) {
		// Apply immediately only if the state is stable and 1 sec passed since the previous set time
		if (isStable && ((System.currentTimeMillis() - mPreviousStableSetJniNetworkTypeTime.get()) >= STABLE_SET_NETWORK_TYPE_DURATION)) {
			mPreviousStableSetJniNetworkTypeTime.set(System.currentTimeMillis());
			setNetworkTypeImmediately(typeForJniCall, showToasts);
		} else {
			// 1).Unstable state
			// 2).Stable but set-network occurs before 1 sec from previous set time;
			App.getHandler().postDelayed(smoothingNetworkFrequentBreaksRunnable, STABLE_SET_NETWORK_TYPE_DURATION);
		}
	}

	@Override
	public void stopJniTransport() {
		// resetStates zeroes the last apply time, so the stable DISABLE request below always
		// passes the gap check and is applied at once. Because the previous type is now null, it
		// also counts as a change.
		App.getHandler().removeCallbacks(smoothingNetworkFrequentBreaksRunnable);
		resetStates();

		final AvailableNetworkType typeForJniCall = AvailableNetworkType.DISABLE;
		setNetworkTypeStable(typeForJniCall, false, true);
	}

	@Override
	public void resetStates() {
		// Clears detection results and the last sent type; the sdk flag and the locks are left
		// unchanged.
		mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
		mIsRoaming.set(false);
		mPreviousJniSentType.set(null);
		mPreviousStableSetJniNetworkTypeTime.set(0);
		mAvailableNetworkName.set(NONE);
	}

	@Override
	public void setSdk(boolean val){
		mIsSdk.set(val);
	}

	@Override
	public void resetSdk(){
		mIsSdk.set(false);
	}

	/**
	 * Each constant carries the integer that toInt passes to SetNetworkTypeStack; the Java side
	 * only compares constants and never uses these numbers itself.
	 */
	public enum    AvailableNetworkType {
		DISABLE(0),
		WIFI(4),
		ETHERNET(5),
		MOBILE2G(7),
		MOBILE3G(8),
		MOBILE4G(9),
		WIMAX(10);

		private int    value;
		private AvailableNetworkType(int value) {
			this.value = value;
		}

		public int toInt() {
			return value;
		}
	}

	private void setToJni(boolean showToasts, AvailableNetworkType typeForJniCall) {

		int typeNetworkForJniCall = typeForJniCall.toInt();
		TraceHelper.printTraceMethodName(PRINT_LOG, "SetNetworkType " + typeNetworkForJniCall);

		// Stored in the receiver first, so onReceive samples the wifi signal only while WIFI is
		// the applied type.
		mWifiSignal.SetNetworkType(typeForJniCall);
		// The signal argument is the sampled wifi level only for WIFI; every other type gets the
		// receiver's DEFAULT of 80.
		App.getManagers().getAppLogic().getJniManager().SetNetworkTypeStack(typeNetworkForJniCall,
				getPreferenceHolder().getCustomBandwithInput(),
				getPreferenceHolder().getCustomBandwithOutput(),
				mWifiSignal.getSignal(AvailableNetworkType.WIFI == typeForJniCall ? true : false),
				getPreferenceHolder().isCustomBandwidth());
		// Runs after the JNI call, so the bandwidth pair it reads back reflects the type just set.
		mWifiSignal.setDefaultBandwidthSpeed();
	}

	private AvailableNetworkType getNetworkTypeForUsage(boolean isAppOnForegeround) {
		// Called for its side effect: it writes the detected type into mWifiSignal, which the next
		// line reads back.
		getConnectionType();
		AvailableNetworkType typeForJniCall = mWifiSignal.GetNetworkType();

		// If application in foreground or we have pending login request from outside - set available state;
		final boolean isExternalInitiatedLoginWaitState = App.getManagers().getAppLogic().getConnectionChangesHandler().getExternalInitiatedLoginState().isWaitForExternalApp();
		if (isAppOnForegeround || isExternalInitiatedLoginWaitState) {
			return typeForJniCall;
		}

		// 2. if app in background - check network policy;
		String networkUsagePolicy = getPreferenceHolder().getNetworkUsagePolicy();
		final String v_background_network_usage_policy_disabled =
				getString(R.string.pr_list_v_background_network_usage_policy_disabled);
		final String v_background_network_usage_policy_wifi =
				getString(R.string.pr_list_v_background_network_usage_policy_wifi);
		final String v_background_network_usage_policy_no_roaming =
				getString(R.string.pr_list_v_background_network_usage_policy_no_roaming);

		// Example: in background with the "wifi" policy on MOBILE3G, the result becomes DISABLE. A
		// policy string that matches none of the three leaves the detected type unchanged.
		if (networkUsagePolicy.equals(v_background_network_usage_policy_disabled)
				|| (networkUsagePolicy.equals(v_background_network_usage_policy_wifi) && (typeForJniCall != AvailableNetworkType.WIFI))
				|| (networkUsagePolicy.equals(v_background_network_usage_policy_no_roaming) && mIsRoaming.get())) {
			typeForJniCall = AvailableNetworkType.DISABLE;
		}

		return typeForJniCall;
	}

	private void printConnectionsCurStates(AvailableNetworkType real) {
	}

	private void printSetType(AvailableNetworkType type) {
	}

	//*****************************************************WifiSignalStreingth***********************************************//
	class WifiSignalStreingth extends BroadcastReceiver {
		private final String TAG = WifiSignalStreingth.class.getSimpleName();
		private final WifiManager mWifiManager;
		private final NetworkStateHandler mParent;
		private WifiInfo        mWifiInfo;
		/**
		 * Level reported for any non-wifi type; mSignal itself is 0 until the first wifi broadcast
		 * sets it.
		 */
		private final int       DEFAULT                 = 80;
		private int             mSignal;
		/**
		 * Last level computed without error, reused when reading the RSSI throws, for example when
		 * getConnectionInfo returns null.
		 */
		private int             mSignalCash;
		private final AtomicReference<AvailableNetworkType> mAvailableNetworkType = new AtomicReference<AvailableNetworkType>(
				AvailableNetworkType.DISABLE);


		public WifiSignalStreingth(NetworkStateHandler parent, WifiManager m) {
			mWifiManager = m;
			mParent = parent;

			mAvailableNetworkType.set(AvailableNetworkType.DISABLE);
		}

		public void SetNetworkType(AvailableNetworkType type) {
			mAvailableNetworkType.set(type);
		}

		/**
		 * Copies element 0 of the JNI bandwidth pair into the default input preference and element
		 * 1 into the default output preference; a null pair stores 0 for both.
		 */
		public void setDefaultBandwidthSpeed(){
			int preink = 0;
			int preout = 0;
			if (App.getManagers().getAppLogic().getJniManager().GetBandwidthPair() != null) {
				if (preink != App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[0]) {
					preink = App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[0];
				}
				if (preout != App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[1]) {
					preout = App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[1];
				}
			}
			getPreferenceHolder().setDefaultBandwidthOutput(preout);
			getPreferenceHolder().setDefaultBandwidthInput(preink);
		}

		AvailableNetworkType GetNetworkType() {
			return mAvailableNetworkType.get();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if(AvailableNetworkType.WIFI == mAvailableNetworkType.get()){
				mWifiInfo = mWifiManager.getConnectionInfo();
				try {
					// With 101 levels the result is on a 0 to 100 scale.
					mSignal = WifiManager.calculateSignalLevel(mWifiInfo.getRssi(), 101);
					mSignalCash = mSignal;
				} catch (Exception e) {
					mSignal = mSignalCash;
				}
				// An unstable refresh, so a run of broadcasts is debounced: each one cancels and
				// reposts the delayed refresh.
				mParent.refreshConnectionInfo(false);
			}
			else {
				// Off wifi, no refresh is triggered; the signal simply falls back to DEFAULT.
				mSignal = DEFAULT;
			}
		}

		public int getSignal(boolean isWifi) {
			return isWifi ? mSignal : DEFAULT;
		}
	}

	/**
	 * Synchronized so the several fields it writes stay consistent when it is called from
	 * different threads. The first connected entry in the order the system returns wins, and each
	 * exit path sets the type and name.
	 */
	private synchronized void getConnectionType() {
		if(mIsSdk.get()) {
			mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
			mIsRoaming.set(false);
			mAvailableNetworkName.set(NONE);
			return;
		} else {
			resetSdk();
		}
		ConnectivityManager cm = null;
		try {
			cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cm == null) {
			// Without a ConnectivityManager the type falls back to MOBILE2G, which counts as a
			// usable network; the roaming flag is left as it was.
			mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
			mAvailableNetworkName.set(NONE);
			return;
		}
		NetworkInfo[] netInfo = null;
		try {
			netInfo = cm.getAllNetworkInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty or failed full list falls back to the single active network, when there is one.
		if (netInfo == null || netInfo.length == 0) {
			try {
				final NetworkInfo activeInfo = cm.getActiveNetworkInfo();
				if (activeInfo != null) {
					netInfo = new NetworkInfo[] { activeInfo };
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (netInfo == null || netInfo.length == 0) {
			mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
			mAvailableNetworkName.set(NONE);
			return;
		}
		for (NetworkInfo ni : netInfo) {
			// An entry is skipped only when its state is not CONNECTED and isConnected also
			// reports false.
			if (ni.getState() != NetworkInfo.State.CONNECTED && !ni.isConnected()) {
				continue;
			}
			switch (ni.getType()) {
				case ConnectivityManager.TYPE_MOBILE: {
					setTypeMobileConnection(ni.getSubtype());
					mIsRoaming.set(ni.isRoaming());
					// The name is the type name followed by the subtype name in brackets.
					final StringBuilder builder = new StringBuilder(ni.getTypeName()).append("[")
							.append(ni.getSubtypeName()).append("]");
					mAvailableNetworkName.set(builder.toString());
					return;
				}
				case ConnectivityManager.TYPE_WIFI: {
					mWifiSignal.SetNetworkType(AvailableNetworkType.WIFI);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					return;
				}
				case ConnectivityManager.TYPE_WIMAX: {
					mWifiSignal.SetNetworkType(AvailableNetworkType.WIMAX);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					return;
				}
				case ConnectivityManager.TYPE_ETHERNET: {
					mWifiSignal.SetNetworkType(AvailableNetworkType.ETHERNET);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					return;
				}
				default: {
					// Any other connected type is treated as MOBILE2G and reported under the name
					// OTHER.
					mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(OTHER);
					return;
				}
			}
		}
		// No connected network found
		mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
		// Reached when no entry is connected; the roaming flag keeps its last value.
		mAvailableNetworkName.set(NONE);
	}

	// Updates the network type value
	private void setTypeMobileConnection(int type) {
		// Each mobile subtype maps to one class, and the inline rates are the existing notes on
		// speed. UMTS maps to MOBILE2G and EVDO_B to MOBILE4G, while UNKNOWN and any unlisted
		// subtype fall to MOBILE2G.
		switch (type) {
			case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			// new in the API-level 11
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE4G);
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G);
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			// new in the API-level 11
			case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE4G);
				break;
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			default:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
		}
	}

}
