/*
 * Runs a background send loop that turns the contents of the shared message queues into formatted
 * strings and passes them to a MessageExecutor. run clears the stop flags and enters runLoop; the
 * first sendMsg call connects through the executor, and later calls format queued messages, add
 * the strings to mReadyMessagesQueue and send them. Between passes the loop sleeps
 * MIN_SENDING_INTERVAL seconds and tries once to deliver a stored crash file. The loop ends when
 * stop sets mStopped, or when the app has been in the background with empty queues for two passes
 * in a row; up to two final send attempts follow, and then the stop listener is told. A failed
 * connection throws StopServiceException, which skips the final sends.
 */
package com.hp.rum.mobile.messagesender;

import android.app.Application;
import android.content.Context;

import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.hp.rum.mobile.messagesender.executor.ConnectionStatus;
import com.hp.rum.mobile.messagesender.executor.MessageExecutor;
import com.hp.rum.mobile.messagesender.formatter.MessageFormatter;
import com.hp.rum.mobile.msglifecycle.RMCumulativeMsgLifecycle;
import com.hp.rum.mobile.msglifecycle.RMMsgLifeCycle;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmapplication.ApplicationStoppedListener;
import com.hp.rum.mobile.rmapplication.RUMApplicationSharedPreferences;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.utils.RLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MessageSender implements MessageSenderContext, Runnable {
	
	/**
	 * Combined ready count across all queues that lets a send happen before MAX_SENDING_INTERVAL
	 * has passed.
	 */
	private static final int MIN_MESSAGES_TO_SEND = 5;
	String mLogTag = RMSettings.LOG_TAG_PREFIX + ".MessageSender@(" + RMSettings.APP_PACKAGE_NAME + ")";
	List<RMMsgLifeCycle> messageQueues;
	MessageFormatter formatter;
	/**
	 * Both flags start true, and run clears them; mStopped ends the outer loop, while
	 * mSendingStopped blocks data sends.
	 */
	boolean mStopped = true;
	boolean mSendingStopped = true;
	/**
	 * Becomes true once doConnect succeeds; until then sendMsg tries to connect rather than send
	 * data.
	 */
	boolean mFirstMessageSent = false;
	/**
	 * Passed to the formatter on every prepareMsg; the constructor adds the collector's start
	 * time, and addSessionStartTime inserts newer ones at the front.
	 */
	List<Long> sessionsStartTime = new ArrayList<Long>();
	/**
	 * Formatted strings waiting for the executor; while it is not empty, shouldSendMsg returns
	 * true and the background shutdown check does not pass.
	 */
	Queue<String> mReadyMessagesQueue = new LinkedBlockingQueue<String>();
	StatusCollector mStatusCollector = null;
	int mRetries = RMSettings.NUM_RETRIES;
	/**
	 * Reference time for send pacing, set on connect and moved forward while the queues are empty.
	 */
	private long sendTimeBaseline = 0;
	private MessageExecutor messageExecutor;

	private boolean crashSent = false;

	private MessageSenderFuse messageSenderFuse = new MessageSenderFuse();
	
    public enum MessageExecutorTypes
    {
    	SERVER, DATA;
    }

	private ApplicationStoppedListener appStoppedListener;
	private MessageExecutorTypes messageExecutorType;
	private Context appContext = null;

	public MessageSender(Context applicationContext, MessageExecutorTypes messageExecutorType, List<RMMsgLifeCycle> queues)
	{
		messageQueues = queues;
		appContext = applicationContext;
		RLog.logTag('i', mLogTag, "MessageSender initialized with context:%s", applicationContext.hashCode());
		this.messageExecutorType = messageExecutorType;
		
		// The steps run in order in one try; if one throws, it is logged and the fields after it
		// stay unset.
		try {
			this.mStatusCollector = StatusCollector.getStatusCollector(applicationContext);
			// The context is cast to Application here, so a non-Application context ends
			// construction in the catch.
			InfraFactory.getCrashReportSender((Application) appContext);
			sessionsStartTime.add(mStatusCollector.getSessionStartTime());		
			this.formatter = new MessageFormatter();			
			messageExecutor = InfraFactory.getMessageExecutor(applicationContext);
			
		} catch (Throwable e) {
			RLog.logTagWithException('e', this.mLogTag, e, "MessageSender.ctor failed!");
		}
	}	
	
	public int getmRetries() {
		return mRetries;
	}

	public void setmRetries(int mRetries) {
		this.mRetries = mRetries;
	}

	public boolean isSendingStopped()
	{
		return mSendingStopped;
	}
	
	public StatusCollector getStatusCollector()
	{
		return mStatusCollector;
	}
	
	public void setApplicationStoppedListener(ApplicationStoppedListener applicationStoppedListener)
	{
		this.appStoppedListener = applicationStoppedListener;
	}
	
	public void unsetApplicationStoppedListener()
	{
		this.appStoppedListener = null;
	}

	
	public boolean isFisrtMessageSent()
	{
		return mFirstMessageSent;
	}
	
	public Collection<String> prepareMsg()
	{
		RLog.logTag('d', mLogTag, String.format("In MessageSender.prepareMsg out of %s queues", messageQueues.size()));
		// Passes !mFirstMessageSent so the formatter knows whether a connection exists yet; the
		// result may be null, which callers check.
		return formatter.format(messageQueues.toArray(new RMMsgLifeCycle[messageQueues.size()]), mStatusCollector, messageSenderFuse, !mFirstMessageSent, messageExecutorType, sessionsStartTime);		
	}
	
	/**
	 * A SendingErrorException from the executor shuts sending down for good: the flag is set,
	 * waiting strings are dropped, every queue is stopped, and StopServiceException makes runLoop
	 * exit.
	 */
	public void sendDataMessage() throws SendingRetryException, StopServiceException
	{		
		Collection<String> msgs = prepareMsg();
		if (msgs != null)
		{			
			for (String msg : msgs)
			{
				mReadyMessagesQueue.add(msg);
			}
		}
		// The executor is called whenever strings are waiting, including ones left over from an
		// earlier pass.
		if (!mReadyMessagesQueue.isEmpty())
		{
			try {
				messageExecutor.sendMessage(mReadyMessagesQueue, this);
			} catch (SendingErrorException e) {
					RLog.logTag('d', mLogTag, "connection error stopping queues...");
					mSendingStopped = true;
					mReadyMessagesQueue.clear();
					for (RMMsgLifeCycle msglc : messageQueues)
					{
						msglc.stop();
					}
					throw new StopServiceException();					
			}
		}
	}
	
	@Override
	public void run() {		
		
		try {
			RLog.logTag('d', mLogTag, "Started...");
			mStopped = false;
			// Both flags are cleared before the loop starts, otherwise shouldSendMsg would refuse
			// every send.
			mSendingStopped = false;
			
			runLoop();
		} catch (Throwable e) {
			RLog.logErrorWithException("General Error", e);
		}
	}
	
	private boolean allQueuesEmpty()
	{
		// Returns true only if every queue reports canShutdown; with no queues it returns true.
		for(RMMsgLifeCycle msglc : messageQueues)
		{
			if (!msglc.canShutdown())
			{
				return false;
			}
		}
		return true;
	}
	
	private void runLoop()
	{
		boolean prevQueueEmpty = false;
		
		// The status is reset to DISCONNECTED at start and set to CONNECTED only by a successful
		// sendMsg.
		RUMApplicationSharedPreferences.setConnectionStatus(appContext, ConnectionStatus.DISCONNECTED.toString());

		RLog.logTag('d', mLogTag, "ConnectionStatus=%s", RUMApplicationSharedPreferences.getConnectionStatus(appContext));

		try
		{
			while(!mStopped)
			{
				try
				{
					try
					{	
						// Before connecting, shouldSendMsg returns true, so the first pass of this
						// loop tries to connect.
						while (shouldSendMsg())
						{				
							sendMsg();	
						}
						if (mFirstMessageSent && !mSendingStopped)
						{
							// Custom data goes out only after a connection and while sending is
							// still allowed.
							messageExecutor.sendCustomData();
						}
					}
					catch (SendingRetryException ioe)
					{
						// A retry just ends this pass; the next attempt comes after the sleep.
						RLog.logTag('d', mLogTag, "got retry, sleeping");
					}
	
					// Check if we need to stop and send leftovers
					// Only stop if caller application is not active
					if (RUMApplicationHook.isInBackground())
					{
						// Termination needs two background passes in a row with empty queues and
						// no pending data: the first empty pass sets prevQueueEmpty, and the
						// second breaks.
						boolean currentQueuesEmpty = allQueuesEmpty() && mReadyMessagesQueue.isEmpty();
						boolean externalPendingDataExists = RUMApplicationSharedPreferences.isPendingDataExists(appContext);

						if (currentQueuesEmpty && prevQueueEmpty && !externalPendingDataExists)
						{
							RLog.logTag('d', mLogTag, "Application in background and queues are empty. Starting termination sequence.");
							break;
						}
						else
						{					
							RLog.logTag('d', mLogTag, String.format("Application in background but queues are not empty. CurrentQueuesEmpty=%s PrevQueueEmpty=%s ExternalPendingData=%s", currentQueuesEmpty, prevQueueEmpty, externalPendingDataExists));
						}
						prevQueueEmpty = currentQueuesEmpty;
					}
					else
					{
						// Returning to the foreground resets the count, so the two empty passes
						// must both happen in the background.
						prevQueueEmpty = false;
					}
				
					// Paces the loop; stop interrupts this sleep so mStopped is checked soon.
					Thread.sleep(RMSettings.MIN_SENDING_INTERVAL * 1000);
					
					// Runs even before a connection, because sendCrashIfRequired does not check
					// mFirstMessageSent.
					sendCrashIfRequired();
				}
				catch (InterruptedException e)
				{
					RLog.logTagWithException('d', mLogTag, e, "sleep interrupted");
				}
			}
			boolean hasReadyData = hasReadyData();
			
			RLog.logTag('d', mLogTag, "Need to finish. Trying to send all left messages");
			// The body runs at most twice: send, wait 10 seconds, recheck; it ends early when
			// nothing is left.
			int tries = 2;			
			while(tries-- > 0)
			{
				try
				{
					if (hasReadyData || RUMApplicationSharedPreferences.isPendingDataExists(appContext))
					{
						try
						{				
							// If no connection was ever made, this call tries to connect, and a
							// failure jumps to the StopServiceException handler.
							sendMsg();
						}
						catch (SendingRetryException ioe)
						{
							RLog.logTag('d', mLogTag, "got retry, sleeping");
						}
				
						Thread.sleep(10 * 1000);
						hasReadyData = hasReadyData(); // update has Ready data
					}
					else
					{
						break;
					}
				}
				catch (InterruptedException e)
				{
					RLog.logTagWithException('d', mLogTag, e, "sleep interrupted");
					// An interrupt during the final wait gives up the remaining attempt.
					break;
				}
			}
			RLog.logTag('d', mLogTag, "finished...");
			
			RLog.logTag('d', mLogTag, "Application in background thus stopping the service.");
			
		} 
		catch (StopServiceException sse)
		{
			// we are stopped here when not connected.
			RLog.logTagWithException('i', mLogTag, sse, "Application not connected, exiting...");	
		}
		// Reached after a normal finish and after StopServiceException; other exceptions pass up
		// to run and skip the listener.
		if (appStoppedListener != null)
		{
			appStoppedListener.onApplicationStopped();
		}
	}
	


	/**
	 * True if strings are waiting or any queue reports messages.
	 */
	private boolean hasReadyData()
	{
		if (!mReadyMessagesQueue.isEmpty())
		{
			return true;
		}
		for (RMMsgLifeCycle msglc : messageQueues)
		{
			if (msglc.hasMessages())
			{
				return true;
			}
		}
		
		
		return false;
	}

	/**
	 * Connects on the first call; after that, each call sends data unless sending was stopped.
	 */
	private void sendMsg() throws SendingRetryException, StopServiceException {

		if (!mFirstMessageSent) {
			if (messageExecutor.doConnect(this)) {

				RUMApplicationSharedPreferences.setConnectionStatus(appContext, ConnectionStatus.CONNECTED.toString());
				RLog.logTag('d', mLogTag, "Service is connected to probe. ConnectionStatus=%s", ConnectionStatus.CONNECTED.toString());
				mFirstMessageSent = true;
				// Starting the baseline at connect time makes the first data send wait at least
				// MIN_SENDING_INTERVAL.
				sendTimeBaseline = System.currentTimeMillis();
				sendCrashIfRequired();
			} else {
				// we are stopped here.
				RLog.logTag('i', mLogTag,"Service is not connected to probe thus exiting...");
				throw new StopServiceException();
			}
		} else {
			if (!mSendingStopped) {
				sendDataMessage();
			}
		}
	}
	
	/**
	 * After connecting with nothing waiting, the ready counts are summed. For example, with 3
	 * ready a send waits until MAX_SENDING_INTERVAL seconds past the baseline, and with 5 or more
	 * it waits only MIN_SENDING_INTERVAL. Reaching the traffic limit or stopped sending blocks all
	 * sends.
	 */
	protected boolean shouldSendMsg() 
	{
		if (isSendingStopped() || messageSenderFuse.hasReachedTrafficLimits())
		{
			return false;
		}
		else if (mFirstMessageSent && mReadyMessagesQueue.isEmpty())
		{
			int queueSize = 0;
			for (RMMsgLifeCycle msglc : messageQueues)
			{
				queueSize += msglc.readyMessages();
			}
			if (queueSize > 0)
			{
				long now = System.currentTimeMillis();
				if (now - sendTimeBaseline < RMSettings.MIN_SENDING_INTERVAL * 1000)
				{
					return false;
				}
				if (queueSize >= MIN_MESSAGES_TO_SEND)
				{
					return true;
				}
				if (now - sendTimeBaseline >= RMSettings.MAX_SENDING_INTERVAL * 1000)
				{
					return true;
				}
			}
			else
			{
				// With every queue empty, the baseline keeps moving forward, so intervals count
				// from roughly when messages started to build up.
				sendTimeBaseline = System.currentTimeMillis();
			}
			RLog.logTag('d', mLogTag, "Not sending messages. Send time baseline = %tT", sendTimeBaseline);			
			return false;
		}
		else
		{
			// Reached before connecting, or when formatted strings are still waiting.
			return true;
		}
	}
	
	/**
	 * thr should be the thread running run, so that its sleep is interrupted and it sees mStopped.
	 */
	public void stop(Thread thr)
	{
		for (RMMsgLifeCycle msglc : messageQueues)
		{
			msglc.exit();
		}
		mStopped = true;		
		thr.interrupt();
	}

	public void setSendTimeBaseline(long sendTimeBaseline) {
		this.sendTimeBaseline = sendTimeBaseline;
	}

	public void setmFirstMessageSent(boolean mFirstMessageSent) {
		this.mFirstMessageSent = mFirstMessageSent;
	}

	/**
	 * The list is recreated if null, and new times go to index 0, so the newest comes first.
	 */
	public void addSessionStartTime(long sessionStartTime) {
		if(this.sessionsStartTime == null)
		{
			this.sessionsStartTime = new LinkedList<Long>();
		}
		RLog.log('d', "adding session start time: " + sessionStartTime + " sessionsStartTime: " + this.sessionsStartTime);
		this.sessionsStartTime.add(0, sessionStartTime);
	}
	
	/**
	 * crashSent is set once a loaded file has been handed to the sender, whether or not sending
	 * worked, so it is delivered at most once. A failed load or an exception leaves the flag
	 * clear, so it is tried again next time.
	 */
	private void sendCrashIfRequired()
	{
		if (!crashSent)
		{
			try
			{
				if (RMCrashMsg.crashFileExists(this.appContext))
				{
					RMCrashMsg crashMsg = InfraFactory.newCrashMsg();
					boolean crashMsgLoaded = crashMsg.fromFile(this.appContext);
					
					if (crashMsgLoaded) 
					{
						RLog.logTag('d', mLogTag, "Successfully loaded crash message from file.");
				  
						CrashReportSender crashReportSender = InfraFactory.getCrashReportSender((Application) appContext);
						
						boolean isCrashMsgSent = crashReportSender.send(crashMsg);
						crashSent = true;
						if (isCrashMsgSent)
						{
							RLog.logTag('d', mLogTag, "Successfully sent crash message after loading from file.");
						}
						else
						{
							RLog.logTag('d', mLogTag, "Failed to send crash message after loading from file.");
						}
					} 
					else 
					{
						RLog.logTag('w', mLogTag, "Failed to load crash message from file. Ignoring...");
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Flushes the cumulative queues and the executor's custom data, then formats everything into
	 * the ready queue without sending; the next loop pass sends it, because a non-empty ready
	 * queue makes shouldSendMsg true.
	 */
	public void flushAllWithCurrentStatus() {
		for (RMMsgLifeCycle queue : messageQueues) {
			if (queue instanceof RMCumulativeMsgLifecycle) {
				((RMCumulativeMsgLifecycle)queue).flush();
			}
		}
		
		this.messageExecutor.flushCustomDataToQueues();
		
		Collection<String> messages = prepareMsg();
		if (messages != null) {
			for (String msg : messages) {
				mReadyMessagesQueue.add(msg);
			}
		}
	}

}
