/*
 * Client side of the monitoring service: it binds to RUMMonitorService through a ServiceConnection
 * and sends android.os.Message objects over the Messenger it receives. Messages sent before the
 * connection arrives wait in a bounded queue and are flushed in order in onServiceConnected; if
 * the first bind failed, each later send retries it with the saved context. The isServiceRunning
 * flag gates launch, reopen, update and stop sends. A disconnect, blockReporting1 and the stop
 * request itself clear it, and a new connection sets it again. Crash messages skip that gate.
 */
package com.hp.rum.mobile.rmservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hp.rum.mobile.rmactions.IRMMessage;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmactions.RMLaunchMsg;
import com.hp.rum.mobile.rmactions.RMReopenMsg;
import com.hp.rum.mobile.rmactions.RMStopMsg;
import com.hp.rum.mobile.utils.RLog;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class MonitorServiceAPI {
	
	private static final String TAG = RMSettings.LOG_TAG_PREFIX +".MonitorServiceAPI@(" + RMSettings.APP_PACKAGE_NAME + ")";
	
	/**
	 * Static, so it is shared by all instances, while the connection and the queue belong to each
	 * instance.
	 */
	private static boolean mBound = false;
	/**
	 * Starts true, so gated messages are sent, or queued, before any connection exists.
	 */
	private boolean isServiceRunning = true;
	private Messenger mService;
	/**
	 * One lock for all instances, guarding the hand-off of mService and the beforeBinding queue,
	 * so a message cannot be queued after the flush has already run.
	 */
	private static final Object sync = new Object();
	/**
	 * Messages waiting for a connection, capped at 100 by dropping the oldest.
	 */
	private Queue<Message> beforeBinding = new LinkedBlockingQueue<Message>();
	 
	/**
	 * Set only when the first bind fails; sendMessage uses it to retry the bind and clears it on
	 * success.
	 */
	private Context startingContext = null;
	
	/**
	 * True while a bind is registered, so endService unbinds at most once for each successful
	 * bind.
	 */
	private boolean isBindRequested = false;
	
	private ServiceConnection mConnection  = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Repeated callbacks are ignored while a Messenger is held; after a disconnect
			// mService is null again, so the next connection flushes the queue again and
			// re-enables sending.
			if (mService == null) {
				RLog.logTag('d', TAG, "onServiceConnected");
				try {
					synchronized (sync) {
						mService = new Messenger(service);
						
						if (beforeBinding.isEmpty()==false) {
							RLog.log('d', "sending %s that weren't sent because the service was down", beforeBinding.size());
						}
						
						// sendMessage now sees mService set and sends at once; a RemoteException
						// ends the loop before clear(), so the unsent messages stay queued.
						for (Message msg : beforeBinding) {
							sendMessage(msg);
						}
						beforeBinding.clear();
					}
				} catch (Exception e) {
					RLog.logTag('i',TAG, e.toString());
				}
				RLog.logTag('i',TAG,"onServiceConnected  after creating service");
				// Runs even if flushing threw, marking the connection usable.
				mBound = true;
				isServiceRunning = true;
			}
		}	
		
		public void onServiceDisconnected(ComponentName className) {
            RLog.logTag('e',TAG, "**************** onServiceDisconnected!!");
            // With mService null, later sends go to beforeBinding until onServiceConnected runs
            // again.
            mService = null;
            mBound =false;
			isServiceRunning=false;
        }
		
    };
    
	public MonitorServiceAPI() {
	
	}
	
	public void bindService1(Context activity) {
		try {		
			// Binds with the application context, so the binding is tied to the application rather
			// than to the calling activity; Throwable is caught so a failure cannot crash the
			// host.
			startService(activity.getApplicationContext());
			RLog.logTag('i',TAG, "Activty %s called bind service", activity.getClass().getCanonicalName());
		} catch (Throwable e) {
			RLog.logTagWithException('i',TAG, e, "bind service failed");
		}
	}
	
	public void unbindService1(Context activity) {
		try{
			// Must be given the same application context used for binding, because unbindService
			// works only with the context that registered the connection.
			endService(activity.getApplicationContext());
		} catch (Exception e) {
			RLog.logTag('i',TAG, "unbind service failed");
		}
	}
	
	public void startService(Context act) {
		// Flag 0 omits BIND_AUTO_CREATE, so the connection arrives only once the service has been
		// started by other means; on false the context is kept for a retry on a later send.
		if (!act.bindService(new Intent(act, RUMMonitorService.class), mConnection,	0)) { 
			RLog.logTag('w', TAG, "binding to service failed!");
			startingContext = act;
		} else {
			isBindRequested = true;
		}
	}
	
	public void endService(Context act) {
		
		RLog.logTag('d',TAG, "Unbinding activity: %s", act.getClass().getCanonicalName());
		// Unbinds only while a bind is registered.
		if (isBindRequested) {
			act.unbindService(mConnection);
			isBindRequested = false;
		}
	}
	
	/**
	 * Returns true when the stop message reached sendMessage without an exception, which includes
	 * being queued. Clearing isServiceRunning first makes a second call, and later gated sends, be
	 * ignored.
	 */
	public boolean sendWaitingAndShutdown1() {
		
		boolean result = false;
		if (!isServiceRunning) {
			RLog.logTag('i', TAG, "Send crash message to the service ignored since service is down.");
		} else {
			isServiceRunning=false;
			RLog.logTag('d',TAG,"Inside sendWaitingAndShutdown");
			result = sendStopMsg();
		}
		return result;
	}
	
	public void sendApplicationReopenMessage1() {
		
		if (!isServiceRunning) {
			RLog.logTag('i', TAG, "Send reopen message to the service ignored since service is down.");
		} else {
			sendReopenMsg();
		}
	}
	
	public void sendApplicationLaunchMessage1() {
		
		if (!isServiceRunning) {
			RLog.logTag('i', TAG, "Send launch message to the service ignored since service is down.");
		} else {
			sendLaunchMsg();
		}
	}
	
	private void sendReopenMsg() {
		RMReopenMsg stopMsg = new RMReopenMsg();
		try {
			RLog.logTag('d', TAG,"Sending reopen message to service");
			sendMessage(stopMsg.toMessage());
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG,e, "Failed to send stop message to the service");
		}
	}
	
	private void sendLaunchMsg() {
		RMLaunchMsg stopMsg = new RMLaunchMsg();
		try {
			RLog.logTag('d',TAG, "Sending launch message to service");
			sendMessage(stopMsg.toMessage());
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG, e, "Failed to send stop message to the service");
		}
	}
	
	public boolean isServiceRunning1() {
		return mService != null;
	}
	
	public void blockReporting1() {
		isServiceRunning = false;
	}
	
	/**
	 * Overwrites the message's id with msgId before sending, so the service receives it under that
	 * id.
	 */
	public void updateServiceMsg(long msgId, IRMMessage msg) {
	
		if (!isServiceRunning) {
			RLog.logTag('i', TAG, "Send update %s message to the service ignored since service is down.", 
					msg.getClass().getCanonicalName());
		} else {
			RLog.logTag('d', TAG, "in update message %s, id=%s", msg.getClass().getCanonicalName(), msgId);
			msg.setMsgId(msgId);
			sendMessage(msg);
		}
	}
	
	/**
	 * Only RemoteException is caught, so any other exception from toMessage reaches the caller.
	 */
	private void sendMessage(IRMMessage msg) {
			
		try {
			RLog.logTag('i', TAG, "Send msg to the service, id %s", msg.getMsgId());
			sendMessage(msg.toMessage());
		} catch (RemoteException e) {
			RLog.logTagWithException('e', TAG, e, "Failed to send msg to the service");
		}
	}
	
	protected void sendMessage(Message msg) throws RemoteException {
		// Fast path without the lock; the null case checks again under sync because
		// onServiceConnected may set mService and flush the queue in between.
		if (mService != null) {
			RLog.logTag('i', TAG, "Send msg to the service, what=%s", msg.what);
			mService.send(msg);
		} else  {
			
			// Service not bound yet: queue the message and retry binding
			synchronized (sync) {
				if (mService != null) {
					mService.send(msg);
					return;
				}
				RLog.log('e', "trying to send, but the mService is null");
				beforeBinding.add(msg);
				RLog.logTag('i', TAG, "Message added to beforeBinding list");
				// Example: with 100 queued, the 101st add makes the size 101 and remove() drops
				// the head, the oldest message, leaving 100.
				if (beforeBinding.size() > 100)
				{
					RLog.logTag('w', TAG, "beforeBinding in over the size limit!");
					beforeBinding.remove();
				}
				
				// Retries only after a failed first bind; each queued send tries again until one
				// bind succeeds, which clears startingContext.
				if ((mService == null) &&(startingContext!=null))
				{
					try 
					{
						if (startingContext.bindService(new Intent(startingContext, RUMMonitorService.class), mConnection, 0))
						{
							startingContext = null;
							isBindRequested = true;
							RLog.logTag('i',TAG, "Retry to bindService... success");
						}
						else
						{
							RLog.logTag('i',TAG, "Retry to bindService... fail! ");
						}
					} catch (Exception ex)
					{
						RLog.logTagWithException('i',TAG, ex, "Retry to bindService... fail!");
					}
				}
			}	
		}
	}
	
	private boolean sendStopMsg() {
		boolean result = false;
		RMStopMsg stopMsg = new RMStopMsg();
		try {
			RLog.logTag('d', TAG,"Sending stop message to service");
			sendMessage(stopMsg.toMessage());
			result = true;
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG,e, "Failed to send stop message to the service");
		}
		return result;
	}

	/**
	 * Not gated by isServiceRunning, so a crash report is still sent or queued after
	 * blockReporting1 or a stop.
	 */
	public boolean sendCrashMessage1(RMCrashMsg crashMsg) {
		
		boolean result = false;
		try {
			RLog.logTag('d', TAG,"Sending Crash message to service " + crashMsg.toString());
			sendMessage(crashMsg.toMessage());
			result = true;
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG,e, "Failed to send crash message to the service");
		}		
		return result;
	}
	
}
