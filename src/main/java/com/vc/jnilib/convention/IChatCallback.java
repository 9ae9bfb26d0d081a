/*
 * Receiver for chat, slide-show and record-request events, each a void call carrying peer ids,
 * text and, for messages, a long timestamp.
 */
package com.vc.jnilib.convention;

public interface IChatCallback {
	public final static String REG_TAG = "com.trueconf.videochat.VSJActivityChatHelper";

	void OnChatMessageRequest(String peerId);

	void OnChatGroupMessageRequest();

	void OnChatMessageReceived(String messageText, String destPeerId, String displayName, long timestamp);
	
	void OnChatGroupMessageReceived(String messageText, String fromPeerId, long timestamp);

	/**
	 * Carries both a show URL and a file name, plus ints for size, time, and current and max
	 * positions.
	 */
	void OnSlideShowPlay(String messageText, String peerId, String showUrl, String showFile, int showSize, int showTime, int showCurrent, int showMax);
	
	void OnSlideShowStop(String peerId);

	public abstract void OnRecordRequestReceived(String peerId);
}
