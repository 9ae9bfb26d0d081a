/*
 * Receiver for login progress, the login result with error code and settings string, logout codes
 * and rights flags.
 */
package com.vc.jnilib.convention;

public interface ILoginCallback {
	public final static String REG_TAG = "com.trueconf.videochat.VSJActivityLoginHelper";

	void OnUserLoginProcessing(String loginMsg, String password);

	void OnLogin(String loginMsg, int error , String settings, String password);

	void OnLogout(int errorCode, int errorString);

	void OnRightsUpdated(int flags);
}
