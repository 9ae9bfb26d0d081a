package com.hp.rum.mobile.messagesender;

import java.util.Collection;

/**
 * Passed to the message executor on connect and send, giving it the sender's retry count, timing
 * baseline and connected flag.
 */
public interface MessageSenderContext {

	/**
	 * Sends a new data msg, if exists.
	 * Creates the msgs and add them to msgs list.
	 */
	public abstract void sendDataMessage() throws SendingRetryException,
			StopServiceException;

	public abstract Collection<String> prepareMsg();

	public abstract boolean isFisrtMessageSent();

	public abstract int getmRetries();

	public abstract void setmRetries(int mRetries);

	public abstract void setSendTimeBaseline(long l);

	public abstract void setmFirstMessageSent(boolean b);

}
