/*
 * Receives Android messages on this handler's thread and routes them by their what code to the
 * RumServiceUtils service: network messages are rebuilt into RumNetMessage objects and passed
 * along with one cumulative network queue, crash messages into RMCrashMsg objects, and stop
 * requests into handleStop. getQueues hands out that same queue instance, so its contents are
 * shared with whoever reads it. Any Throwable raised while handling is logged and does not leave
 * handleMessage.
 */
package com.hp.rum.mobile.messagesender;

import android.os.Handler;
import android.os.Message;

import com.hp.rum.mobile.messagesender.formatter.NetworkMessageFormatter;
import com.hp.rum.mobile.msglifecycle.RMCumulativeMsgLifecycle;
import com.hp.rum.mobile.msglifecycle.RMMsgLifeCycle;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmactions.RMNetworkMsg;
import com.hp.rum.mobile.rmactions.RumNetMessage;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RumServiceUtils;
import com.hp.rum.mobile.utils.RLog;

import java.util.ArrayList;
import java.util.List;

public class MessageHandler extends Handler
{
	public static final String TAG = RMSettings.LOG_TAG_PREFIX + "@(" + RMSettings.APP_PACKAGE_NAME + ")";	
	/**
	 * Network queue capped at RMSettings.MAX_NET_MESSAGES; updateMessage receives this instance
	 * and getQueues exposes it.
	 */
	RMCumulativeMsgLifecycle mMsgNetLifeCycle = new RMCumulativeMsgLifecycle("NetworkActionsQueue", RMSettings.MAX_NET_MESSAGES, new NetworkMessageFormatter());
	
	private RumServiceUtils rumService;
	
	/**
	 * The service must be set before codes 1, 3 or 6 arrive, since each dereferences it;
	 * setService swaps it later.
	 */
	public MessageHandler(RumServiceUtils service)
	{
    	rumService = service;
	}
	
	public void setService(RumServiceUtils service)
	{
		rumService = service;
	}
	
	/**
	 * Each call builds a new list, but it holds the same queue object, so callers see the
	 * handler's live queue.
	 */
	public List<RMMsgLifeCycle> getQueues()
	{
		List<RMMsgLifeCycle> res = new ArrayList<RMMsgLifeCycle>();
		res.add(mMsgNetLifeCycle);
		return res;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		try
		{
			RLog.logTag('d', TAG, "Got message: %s", msg.toString());
			
			RMNetworkMsg netMsg;
			// message ids: 1 = network, 3 = crash, 6 = stop
			switch (msg.what) 
			{
				case 1:
					netMsg = new RumNetMessage();
					// The message is populated from the Android message before the service sees
					// it, so the logged times come from that message.
					netMsg.fromMessage(msg);
					rumService.updateMessage(netMsg, mMsgNetLifeCycle);						
					RLog.logTag('d', TAG, "net message: requestTime = %s; responseTime = %s", netMsg.getRequestTime(), netMsg.getResponseEnd());
					break;		
	            case 3:
	            	RLog.logTag('d', TAG, "crash message");	           
	            	RMCrashMsg crashMsg = new RMCrashMsg();
	            	crashMsg.fromMessage(msg);
	            	rumService.handleCrash(crashMsg);
	            	break;
	            case 6:
	            {
	            	RLog.logTag('d', TAG, "stop message");
	            	rumService.handleStop();
	            	break;
	            }		            	
				// Unknown codes are only logged and otherwise dropped.
				default:
					RLog.logTag('w', TAG,  "unfamiliar message");			
			}
		}
		catch (Throwable e)
		{
			RLog.logTagWithException('e', TAG,  e, "caught exception.");
		}
	}

}
