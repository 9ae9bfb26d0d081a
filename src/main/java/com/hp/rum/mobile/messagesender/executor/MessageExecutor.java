package com.hp.rum.mobile.messagesender.executor;

import com.hp.rum.mobile.messagesender.MessageSenderContext;
import com.hp.rum.mobile.messagesender.SendingErrorException;
import com.hp.rum.mobile.messagesender.SendingRetryException;
import com.hp.rum.mobile.rmservice.RMSettings;

import java.util.Queue;

/**
 * The MessageExecutor takes the queued messages and sends them
 * in the desired manner.
 * An example for a possible implementation is to send the messages
 * to a server over HTTP.
 * Another possible implementation is to write the messages to a file.
 *
 */
public interface MessageExecutor {
	public static final String mLogTag = RMSettings.LOG_TAG_PREFIX + ".MessageExecutor";
	/**
	 * Implementations remove the messages they deliver from the queue. SendingRetryException means
	 * another attempt may follow, and SendingErrorException means retries are used up or the
	 * failure is final.
	 */
	public abstract boolean sendMessage(Queue<String> mReadyMessagesQueue,MessageSenderContext messageSenderContext) throws SendingErrorException, SendingRetryException;
	public abstract boolean doConnect(MessageSenderContext messageSenderContext);
	public abstract void sendCustomData();
	public abstract void flushCustomDataToQueues();
}
