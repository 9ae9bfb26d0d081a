/*
 * Relays native failure reports between processes over Messenger. Clients bind, then send
 * MSG_REGISTER_CLIENT with their replyTo messenger, which goes into a static list shared by the
 * handler and the crash listener. A MSG_SET_VALUE message carries a process id in arg1 and failure
 * text in its data. The service saves that text and the system log through background tasks, then
 * sends the same id back to every registered client. When the JNI log task reports its result
 * pair, each client gets it in a MSG_SET_VALUE with arg1 set to -1, and any client whose send
 * throws RemoteException is dropped from the list.
 */
package com.vc.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Pair;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.vc.app.App;
import com.vc.data.enums.LogOutputFormat;
import com.vc.interfaces.observer.OnPairReceivedListener;
import com.vc.tasks.SaveJniLogTask;
import com.vc.tasks.SaveLogTask;
import com.vc.videochat.R;

import java.util.ArrayList;

public class JniCheckerService extends Service {

	private static final boolean PRINT_LOG = false;

	private static final ArrayList<Messenger> mClients = new ArrayList<>();

	public static final int MSG_REGISTER_CLIENT = 1;
	public static final int MSG_UNREGISTER_CLIENT = 2;
	public static final int MSG_SET_VALUE = 3;
	/**
	 * Set in onCreate so the static handler can reach loadJniErr; the handler checks it for null
	 * before the call.
	 */
	private static JniCheckerService INSTANCE = null;
	private static final String TAG = "JniCheckerService";
	/**
	 * Every bound client gets this one Messenger's binder, so all their messages reach the same
	 * IncomingHandler.
	 */
	final Messenger mMessenger = new Messenger(new IncomingHandler());

	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();
	}

	@Override
	public void onCreate() {
		RUMMonitorServiceAPI.bindService(this);
		super.onCreate();
		INSTANCE = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		RUMMonitorServiceAPI.unbindService(this);
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	private static class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_REGISTER_CLIENT:
					mClients.add(msg.replyTo);
					break;
				case MSG_UNREGISTER_CLIENT:
					mClients.remove(msg.replyTo);
					break;
				case MSG_SET_VALUE:
					final int lastClientPid = msg.arg1;
					final String lastJniFailureString = msg.getData().getString(App.getAppContext().getString(R.string.extra_error_additional_info));
					if (INSTANCE != null) {
						INSTANCE.loadJniErr(lastClientPid, lastJniFailureString);
					}
					// Walks the list backwards so that removing a dead client at index i does not
					// shift the clients not yet visited.
					for (int i = mClients.size() - 1; i >= 0; i--) {
						try {
							// The reply carries only the sender's id, not the failure text, so
							// each client can tell whether the report was its own.
							mClients.get(i).send(Message.obtain(null, MSG_SET_VALUE, lastClientPid, 0));
						} catch (RemoteException e) {
							mClients.remove(i);
						}
					}
					break;
				default:
					super.handleMessage(msg);
			}
		}
	}

	private void loadJniErr(final int lastClientPid, final String lastJniFailureString) {

		final OnPairReceivedListener<String, String> resetApps = new OnPairReceivedListener<String, String>() {
			@Override
			public void onReceived(final Pair<String, String> result) {
				if (mClients != null) {
					for (int i = mClients.size() - 1; i >= 0; i--) {
						try {
							final Bundle boundle = new Bundle();
							boundle.putString(getString(R.string.extra_error), result.first);
							boundle.putString(getString(R.string.extra_error_additional_info), result.second);
							// arg1 of -1 marks a message carrying the saved error pair, which
							// clients tell apart from a real process id.
							final Message m = Message.obtain(null, MSG_SET_VALUE, -1, 0);
							m.setData(boundle);
							mClients.get(i).send(m);
						} catch (RemoteException e) {
							mClients.remove(i);
						}
					}
				}
			}
		};
		new SaveJniLogTask(resetApps).execute(lastJniFailureString);

		// The system log is saved in threadtime format with no listener, so its result is never
		// reported to clients.
		new SaveLogTask(null).execute(LogOutputFormat.THREADTIME);
	}
}
