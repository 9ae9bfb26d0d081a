/*
 * A started service that does no work of its own. It keeps running until stopped and binds to the
 * RUM monitor for its lifetime. When the config's isShowAppLifeCycle flag is set, it traces each
 * lifecycle callback with its arguments. The static isRunning asks the ActivityManager whether
 * this service is currently listed as running.
 */
package com.vc.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.vc.app.App;
import com.vc.utils.log.TraceHelper;

public class KeepAliveService extends Service {

	@Override
	public IBinder onBind(final Intent intent) {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName("intent = " + intent);
		}
		// Returning null means binding yields no interface, so clients can only start this
		// service, not talk to it.
		return null;
	}

	@Override
	public void onCreate() {
		RUMMonitorServiceAPI.bindService(this);
		super.onCreate();
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName();
		}
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName("intent = " + intent + " flags = " + flags + " startId = " + startId);
		}
		// START_STICKY asks the system to recreate the service after it is killed, with a null
		// intent when no start request is pending.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Unbinds from the RUM monitor that onCreate bound to, before the superclass teardown
		// runs.
		RUMMonitorServiceAPI.unbindService(this);
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName();
		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName("newConfig = " + newConfig);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onLowMemory() {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName();
		}
		super.onLowMemory();
	}

	@Override
	public boolean onUnbind(final Intent intent) {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName("intent = " + intent);
		}
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(final Intent intent) {
		if (App.getConfig().isShowAppLifeCycle) {
			TraceHelper.printTraceMethodName("intent = " + intent);
		}
		super.onRebind(intent);
	}

	/**
	 * Check is keep alive service is running?
	 *
	 * @param ctx application context
	 * @return is keep alive service is running
	 */
	public static boolean isRunning(final Context ctx) {
		long operationTime = System.currentTimeMillis();
		boolean isRunning = false;
		final Class<?> serviceClass = KeepAliveService.class;
		final ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service. A match is by full class name, so a
		// class with the same simple name in another package does not count.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		// Elapsed wall-clock time in milliseconds, used only in the debug trace below.
		operationTime = System.currentTimeMillis() - operationTime;
		if (App.getConfig().isDebug) {
			TraceHelper.printTraceMethodName("check " + serviceClass.getSimpleName() + " is running. isRunning = " + isRunning + " operation time = " + operationTime + "ms");
		}
		return isRunning;
	}
}
