package com.hp.rum.mobile.rmservice;

import android.content.Context;

import com.hp.rum.mobile.rmactions.IRMNetworkMsg;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmactions.RumNetMessage;
import com.hp.rum.mobile.utils.RLog;

/**
 * Every static entry point here forwards to the one shared instance, so callers never hold a
 * reference themselves.
 */
public class RUMMonitorServiceAPI extends MonitorServiceAPI {

	private static volatile RUMMonitorServiceAPI _instance;
	private static final String TAG = RMSettings.LOG_TAG_PREFIX + ".RUMMonitorServiceAPI@(" + RMSettings.APP_PACKAGE_NAME + ")";
	private static Object sync = new Object();

	private RUMMonitorServiceAPI() {
		// Empty
	}
	
	/**
	 * Creates the shared instance on first use. The second null check inside the lock stops two
	 * threads that both passed the first check from each creating an instance.
	 */
	public static RUMMonitorServiceAPI instance(){
		if (_instance == null) {
			synchronized (sync) {
				if (_instance == null) {
					RLog.logTag('i', TAG, "RUMMonitorServiceAPI: creating instance");
					_instance = new RUMMonitorServiceAPI();
					RLog.logTag('i', TAG, "RUMMonitorServiceAPI: instance created: %s", _instance);
				}
			}
		}

		return _instance;
	}

	/**
	 * Bind this application to the monitoring service
	 * @param activity
	 */
	public static void bindService(Context activity) {
		RUMMonitorServiceAPI.instance().bindService1(activity);
	}

	/**
	 * Unbind this application from the monitoring service
	 * @param activity
	 */
	public static void unbindService(Context activity) {
		RUMMonitorServiceAPI.instance().unbindService1(activity);
	}

	/**
	 * Ceases messages sending
	 */
	public static void blockReporting() {
		RUMMonitorServiceAPI.instance().blockReporting1();
	}

	/**
	 * Signals monitoring service to send out all waiting messages
	 * and shutdown
	 */
	public static boolean sendWaitingAndShutdown() {
		return RUMMonitorServiceAPI.instance().sendWaitingAndShutdown1();
	}

	/**
	 * Create a new Network Msg
	 */
	public static IRMNetworkMsg newNetworkMessage() {
		// Only constructs the message object; the shared instance is not involved until
		// updateNetworkMsg is called with it.
		return new RumNetMessage();
	}

	/**
	 * Update the network message
	 */
	public static void updateNetworkMsg(long msgId, IRMNetworkMsg msg) {
		RLog.logTag('d', TAG, "in updateNetworkMsg %s", msgId);
		RUMMonitorServiceAPI.instance().updateServiceMsg(msgId,msg);
	}
	
	/**
	 * check if service is running
	 */
	public static boolean isServiceRunning() {
		return RUMMonitorServiceAPI.instance().isServiceRunning1();
	}
	
	public static boolean sendCrashMessage(RMCrashMsg crashMsg) {
		return RUMMonitorServiceAPI.instance().sendCrashMessage1(crashMsg);
	}

	/**
	 * Send a crash message; the thread id is not used.
	 *
	 * @param crashMsg
	 * @param threadId
	 * @return
	 */
    public static boolean sendCrashMessage(RMCrashMsg crashMsg, long threadId){
		instance();
		return sendCrashMessage(crashMsg);
	}
	
	public static void sendApplicationReopenMessage() {
		RUMMonitorServiceAPI.instance().sendApplicationReopenMessage1();
	}
}
