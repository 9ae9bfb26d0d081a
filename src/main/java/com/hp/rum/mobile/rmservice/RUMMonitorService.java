/*
 * Android service that takes monitoring messages from the app through a Messenger and passes them
 * to a background MessageSender thread. The Messenger's handler comes from InfraFactory during
 * construction and holds the message queues. MessageSender receives those queues when
 * startMonitoring runs from onCreate or onStartCommand, and it is built at most once per instance.
 * The RumServiceUtils methods handle updates, resource data, launch, reopen, crash and stop;
 * stop() detaches the stop listener and calls stopSelf. onDestroy stops the sending thread and
 * drops both references.
 */
package com.hp.rum.mobile.rmservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Messenger;

import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.messagesender.MessageSender;
import com.hp.rum.mobile.msglifecycle.RMMsgLifeCycle;
import com.hp.rum.mobile.rmactions.IRMMessage;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmapplication.ApplicationStoppedListener;
import com.hp.rum.mobile.utils.RLog;

public class RUMMonitorService extends Service 	implements ApplicationStoppedListener, RumServiceUtils {
	
	public static final String TAG = RMSettings.LOG_TAG_PREFIX+ "@(" + RMSettings.APP_PACKAGE_NAME + ")";
	/**
	 * Static, so getServiceContext returns the application context saved by the latest onCreate,
	 * or null before any onCreate.
	 */
	private static Context serviceContext;
	private final IBinder mBinder = new RUMMonitorBinder();
	private  Thread mSendingThread = null;
	private  MessageSender mMsgSender = null;
	/**
	 * Once set it stays set for this instance, and every later updateMessage returns early.
	 */
	private  boolean mSendingStopped = false;
	/**
	 * Static copy of the last binder returned by onBind.
	 */
	public static IBinder binder;
	
	public class RUMMonitorBinder extends Binder {
		public RUMMonitorService getService() {
            return RUMMonitorService.this;
        }
	}
	
	/**
	 * Runs during construction, before onCreate. InfraFactory caches the handler and attaches it
	 * to the newest service instance.
	 */
	final Messenger mMessenger = new Messenger(InfraFactory.getMessageHandler(this));
	
	@Override
	public IBinder onBind(Intent intent) {
		RLog.logTag('i',TAG, "onBind");
		binder = mMessenger.getBinder();
		return  binder; 
	}
	
	@Override
	public void updateMessage(IRMMessage message, RMMsgLifeCycle msgLifeCycle) {
		try {
			if (mSendingStopped) {
				RLog.logTag('w', TAG, "Queue stopped");
				return;
			}
			// updateMsg returning false means the lifecycle queue refused the message; the drop is
			// counted once, and all further updates on this instance are ignored.
			mSendingStopped = !msgLifeCycle.updateMsg(message);
			
			RLog.logTag('d', TAG, "updateMsg: %s; ready = %s", message.getMsgId(), message.isReadyForSending());
			
			if (mSendingStopped) {
				mMsgSender.getStatusCollector().incDroppedActMessages();
				RLog.logTag('w', TAG, "Queue stopped");
			}
		}
		catch (Throwable e) {
			RLog.logTagWithException('e', TAG, e, "caught exception.");
		}
	}
	
	private void startMonitoring() {
		// Guards against repeated onStartCommand calls after onCreate starting a second sender or
		// thread.
		if (mMsgSender == null) {
			        			
			mMsgSender = new MessageSender(getApplicationContext(),
	    									RMSettings.IS_DATA.equals("DATA") ? MessageSender.MessageExecutorTypes.DATA : MessageSender.MessageExecutorTypes.SERVER, 
	    									InfraFactory.getMessageQueues(this));
			mMsgSender.setApplicationStoppedListener(this);
			if (mSendingThread == null) {
				mSendingThread = new Thread (mMsgSender) ;
				RLog.logTag('d', TAG, "Starting the Msg Sender thread...");
				mSendingThread.start();
			}
		}
	}
	
	@Override
	public void updateResourceUtilizationMessage(
			IRMMessage message) {
		// Ignored when no sender exists yet or it has already been destroyed.
		if (mMsgSender != null) {
			mMsgSender.getStatusCollector().setAdditionalMessage(message);
		}
	}
	
	@Override
	public void handleReopen(long reopenTime) {
		
		if (mMsgSender != null) {
			// Pending data is flushed before the collector starts the reopened session and the new
			// start time is recorded.
			mMsgSender.flushAllWithCurrentStatus();
			mMsgSender.getStatusCollector().handleReopen(getApplicationContext(), reopenTime);
			mMsgSender.addSessionStartTime(mMsgSender.getStatusCollector().getSessionStartTime());
		}
	}
	
	@Override
	public void handleLaunch(long launchTime) {
		if (mMsgSender != null) {
			mMsgSender.getStatusCollector().handleLaunch(getApplicationContext(), launchTime);
			mMsgSender.addSessionStartTime(mMsgSender.getStatusCollector().getSessionStartTime());
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		try {
			RLog.logTag('i',TAG, "Received start id %s: %s", startId, intent);
			
			super.onStartCommand(intent, flags, startId);
			startMonitoring();

			
		}
		catch (Throwable th) {
			RLog.logTagWithException('e',TAG, th, "START RUM SERVICE FAILED!!");
		}
		// START_NOT_STICKY: the system does not recreate the service after killing it unless a new
		// start request arrives.
		return Service.START_NOT_STICKY;
	}
	
	@Override
    public void onCreate() {
		
		try {
			RLog.logTag('i',TAG, "RUMMonitorService.onCreate started ...");
			super.onCreate();
			serviceContext = getApplicationContext();
			startMonitoring();
			RLog.logTag('i', TAG, "RUMMonitorService onCreate completed ...");
		}
		catch (Throwable e) {
			RLog.logTagWithException('e', TAG, e, "caught exception.");
		}
	}
	
	@Override
	public void onApplicationStopped() {
		stop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		RLog.logTag('i',TAG, "Service onDestroy ...");
		// The thread is stopped before the references are dropped, so a later start builds a new
		// sender and thread.
		mMsgSender.stop(mSendingThread);
		mMsgSender = null;
		mSendingThread = null;
		RLog.logTag('i',TAG, "Service destroyed ...");
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		RLog.logTag('w', TAG, "onLowMemory");
	}
	
	@Override
	public void handleCrash(final RMCrashMsg crashMsg) {
		
		RLog.logTag('i',TAG, "Inside service.handleCrash");
		final CrashReportSender crashReportSender = InfraFactory.getCrashReportSender(getApplication());
		// FATAL crashes are sent at once on a worker thread; any other type is handed to the
		// sender's add.
		if (crashMsg.getErrorType().equals("FATAL")) {
            Thread t = new Thread() {
                @Override
                public void run() {
                    boolean sent = crashReportSender.send(crashMsg);
                    if (sent) {
                    RLog.logTag('d',TAG, "Inside service.handleStop, successfully sent crash report tp gateway");
                   } else {
                    RLog.logTag('w',TAG, "Inside service.handleStop, failed to send crash report to gateway");
                  }
                }
            };
            // The caller blocks in join for at most the wait below; if time runs out, the send
            // keeps running in the background while this method goes on, possibly to stop().
            t.start();
            try {
                // Wait at most 15 seconds for the fatal crash report to be sent
                t.join(15000);
            } catch (InterruptedException ignored) {}
        } else {
            crashReportSender.add(crashMsg);
        }
        // Checked for both branches; in the fatal case it runs after the send finishes or the wait
        // ends.
        if (crashMsg.shouldStopServiceAfterReporting()) {
			stop();
		}
	}
	
	@Override
	public void handleStop() {
		RLog.logTag('d',TAG,"Inside service.handleStop");
		stop();
	}
	
	/**
	 * Removing the listener first stops the sender from calling onApplicationStopped back into
	 * this instance; onDestroy does the rest of the teardown once the service ends.
	 */
	private void stop() {
		if (mMsgSender != null) {
			mMsgSender.unsetApplicationStoppedListener();
		}
		stopSelf();
	}
		
	public static Context getServiceContext() {
		return serviceContext;
	}
	
}
