/*
 * Sends queued messages to a server over HTTP one at a time, leaving the URL, the request headers
 * and the handling of configuration in responses to subclasses. Each message is gzip-compressed
 * and posted; only a 200 response removes it from the queue, resets the retry count and lets the
 * subclass process the response body. A stop header in a response marks the connection REJECTED in
 * shared preferences and ends sending with an error, while I/O failures spend one retry from
 * MessageSenderContext and store CONNECTING or REJECTED. The isConnected field keeps the result of
 * the latest response check.
 */
package com.hp.rum.mobile.messagesender.executor;

import com.hp.rum.mobile.hooks.NetworkHooks;
import com.hp.rum.mobile.messagesender.MessageSenderContext;
import com.hp.rum.mobile.messagesender.SendingErrorException;
import com.hp.rum.mobile.messagesender.SendingRetryException;
import com.hp.rum.mobile.rmapplication.RUMApplicationSharedPreferences;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.utils.RLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;

public abstract class MessageExecutorToServer implements MessageExecutor {

	protected static final String CONNECT_MODE = "connect";
	protected static final String DATA_MODE = "data";
	protected StatusCollector mStatusCollector;
	protected boolean isConnected = false;

	public MessageExecutorToServer(StatusCollector statusCollector) {
		super();
		this.mStatusCollector = statusCollector;
	}

	abstract protected String getProbeUrl(boolean isFirstMessageSent);

	abstract protected void populateRequestHeaders(HttpURLConnection conn) throws IOException;

	abstract protected void handleDynamicConfiguration(String responseMessage);

	/**
	 * Returns false only when the X-HP-CM-STOP header is present with the integer value 1; a
	 * missing header or any other number counts as connected. A non-numeric value makes
	 * Integer.valueOf throw NumberFormatException, which sendMessage does not catch.
	 */
	protected boolean isConnected(String responseMsg, HttpURLConnection conn) {
		boolean res = true;
		String cmStop = conn.getHeaderField("X-HP-CM-STOP");
		if ((cmStop != null) && (Integer.valueOf(cmStop).intValue() == 1)) {
			RLog.logTag('d', mLogTag, "Got stop header X-HP-CM-STOP: %s",
					cmStop);
			res = false;
		}
		return res;
	}

	@Override
	public boolean sendMessage(Queue<String> mReadyMessagesQueue,
			MessageSenderContext messageSenderContext)
			throws SendingErrorException, SendingRetryException {
		HttpURLConnection conn = null;
		try {
			// Messages go out in queue order and the head is only peeked, so a failure leaves it
			// queued to be sent again; the loop ends when the queue is empty or an exception is
			// thrown.
			while (!mReadyMessagesQueue.isEmpty()) {
				RLog.logTag('i', mLogTag + ".queueSize",
						"the queue size before is: %s",
						mReadyMessagesQueue.size());
				String msg = mReadyMessagesQueue.peek();

				messageSenderContext.setSendTimeBaseline(System
						.currentTimeMillis());
				// The first-message flag is read before this response sets it, so a subclass can
				// choose a different URL for the first message.
				String uri = getProbeUrl(messageSenderContext.isFisrtMessageSent());
				URL url = new URL(uri);

				conn = (HttpURLConnection) url.openConnection();

				populateRequestHeaders(conn);

				// Headers are needed for calculating request size:
				int headersSize = NetworkHooks.getHeaderStrings(conn.getRequestProperties()).length();

				RLog.logTag('i', mLogTag, "sending message to %s : %s", uri, msg);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				GZIPOutputStream gos = new GZIPOutputStream(bos);
				gos.write(msg.getBytes("UTF-8"));
				gos.flush();
				gos.finish();
				// bodySize is the compressed byte count, measured after finish() writes the gzip
				// trailer; for example, 80 bytes of header strings and a 120-byte compressed body
				// give a reported request size of 200.
				int bodySize = bos.size();

				OutputStream os = conn.getOutputStream();
				bos.writeTo(os);
				bos.close();
				
				// Taken after the body is written but before waiting for the response code.
				long requestSendTime = System.currentTimeMillis();

				int responseCode = conn.getResponseCode();
				
				// A non-200 answer ends sending at once with an error, without spending a retry,
				// and the message stays queued.
				if (responseCode != HttpURLConnection.HTTP_OK) {
					RLog.logTag('e', mLogTag,
							"bad response code: %s, response message: %s, uri=%s",
							conn.getResponseCode(), conn.getResponseMessage(),
							uri);
					messageSenderContext.setmFirstMessageSent(true);
					conn.disconnect();
					throw new SendingErrorException();
				} else {
					long responseStartTime = System.currentTimeMillis();
					RLog.logTag('i', mLogTag, "response code ok, uri=%s",uri);
					// True only for the response to the first message, since the flag was still
					// clear before this response.
					boolean isHelloMessage = !(messageSenderContext.isFisrtMessageSent());
					messageSenderContext.setmFirstMessageSent(true);
					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					String inputLine;
					StringBuilder input = new StringBuilder();
					while ((inputLine = in.readLine()) != null) {
						input.append(inputLine);
						input.append("\n");
					}
					long responseEndTime = System.currentTimeMillis();
					in.close();
					String responseMsg = input.toString();
					
					reportSelfNetworkAction(uri, requestSendTime, responseStartTime, responseEndTime, headersSize + bodySize, responseMsg.length(), conn, isHelloMessage);
					
					RLog.logTag('d', mLogTag, "response message: %s",
							responseMsg);
					// The message is removed only after its whole response has been read.
					mReadyMessagesQueue.remove();
					RLog.logTag('i', mLogTag + ".remove",
							"message has been removed!!!!!!!!");
					messageSenderContext.setmRetries(RMSettings.NUM_RETRIES);
					// Checked after removal, so with a stop header the message still counts as
					// delivered; the rejected status is stored and the error ends the loop.
					isConnected = isConnected(responseMsg, conn);
					if (!isConnected) {
						RUMApplicationSharedPreferences.setConnectionStatus(
								this.mStatusCollector.getAppContext(),
								com.hp.rum.mobile.messagesender.executor.ConnectionStatus.REJECTED
										.toString());
						RLog.logTag(
								'd',
								mLogTag,
								"Service not connected to probe. ConnectionStatus=%s",
								com.hp.rum.mobile.messagesender.executor.ConnectionStatus.REJECTED
										.toString());
						conn.disconnect();
						throw new SendingErrorException();
					} 
					
					// Runs only for accepted responses, before the next queued message is sent.
					handleDynamicConfiguration(responseMsg);
					conn.disconnect();
					
					RLog.logTag('i', mLogTag + ".queueSize",
							"the queue size after is: %s",
							mReadyMessagesQueue.size());
				}
			}
			return true;
		} catch (IOException e) {
			messageSenderContext.setmFirstMessageSent(true);
			messageSenderContext
					.setmRetries(messageSenderContext.getmRetries() - 1);
			// The status becomes REJECTED only when the decremented count is exactly 0; any other
			// count stores CONNECTING.
			if (messageSenderContext.getmRetries() == 0) {
				RUMApplicationSharedPreferences.setConnectionStatus(
						this.mStatusCollector.getAppContext(),
						com.hp.rum.mobile.messagesender.executor.ConnectionStatus.REJECTED
								.toString());
				RLog.logTag(
						'd',
						mLogTag,
						"Service not connected to probe. ConnectionStatus=Rejected after retries");
			} else {
				RUMApplicationSharedPreferences.setConnectionStatus(
						this.mStatusCollector.getAppContext(),
						com.hp.rum.mobile.messagesender.executor.ConnectionStatus.CONNECTING
								.toString());
			}
			RLog.logTagWithException('e', mLogTag, e,
					"Failed to send message, retries = %s",
					messageSenderContext.getmRetries());
			// conn holds the connection of the message being sent when the failure happened, or
			// null if it failed before one was opened.
			if (conn != null) {
				conn.disconnect();
			}
			if (messageSenderContext.getmRetries() > 0) {
				throw new SendingRetryException();
			} else {
				throw new SendingErrorException(); // Too much retries...
			}
		}
	}

	/**
	 * The default does not report the executor's own traffic; a subclass can override it to record
	 * the timings and sizes gathered in sendMessage.
	 */
	protected void reportSelfNetworkAction(String uri, long requestSendTime, long responseStartTime, long responseEndTime, int requestSize, int responseSize, HttpURLConnection conn, boolean isHelloMessage) {
		RLog.logTag('d', mLogTag, "NOT reporting self message!");
	}
}
