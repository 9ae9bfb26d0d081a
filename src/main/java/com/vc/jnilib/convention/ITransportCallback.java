/*
 * Receiver for server connection results and unavailability, and for state-machine transitions
 * given as old and new int states.
 */
package com.vc.jnilib.convention;

public interface ITransportCallback {
	public final static String REG_TAG = "com.trueconf.videochat.VSJActivityTransportHelper";

	 void OnServerUpdate(boolean isConnected, String address, int port, int error, boolean extraFlag, boolean isReconnected);

	 void OnServerUnavailable(String address, boolean isReconnected);

	void OnFSMStateChanged(int oldState, int newState);
}
