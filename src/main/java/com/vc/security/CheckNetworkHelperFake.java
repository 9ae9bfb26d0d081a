/*
 * Implements ICheckNetworkHelper as a singleton that performs no network checks. It always reports
 * no internet and an empty network name, and its refresh, check and reset calls only log.
 */
package com.vc.security;

import android.util.Log;

import com.vc.interfaces.ICheckNetworkHelper;

public class CheckNetworkHelperFake implements ICheckNetworkHelper {

	/**
	 * Static and initially false, so Log28080 prints nothing unless this is set to true.
	 */
	private static boolean PRINT_LOG_28080 = false;

	private static class SingletonHolder {
		public static final CheckNetworkHelperFake HOLDER_INSTANCE = new CheckNetworkHelperFake();
	}

	public static CheckNetworkHelperFake getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	@Override
	public void refreshConnectionInfo(boolean isConnectionStable) {
		Log28080("Fake refreshConnectionInfo");
	}

	@Override
	public void sendCheckInetIntent() {
		Log28080("Fake sendCheckInetIntent");
	}

	@Override
	public boolean isInInet() {
		return false;
	}

	@Override
	public String getAvailableNetworkName() {
		return "";
	}

	@Override
	public void resetStates() {
		Log28080("Fake resetStates");
	}

	@Override
	public void setSdk(boolean isInSdk) {
	}

	@Override
	public void stopJniTransport() {
	}

	@Override
	public void resetSdk() {
	}

	private void Log28080(String _message) {
		if (PRINT_LOG_28080) {
			Log.d("Bug28080", _message);
		}
	}

}
