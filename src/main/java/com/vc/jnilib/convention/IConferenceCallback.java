/*
 * Receiver for conference lifecycle, invitation, role, hardware sender/receiver and
 * audio-frequency events. Unlike the sibling callback interfaces, it also has methods that return
 * values to the caller: GetString and GetTextBitmap.
 */
package com.vc.jnilib.convention;

import android.graphics.Bitmap;

public interface IConferenceCallback {
	public final static String REG_TAG = "com.trueconf.videochat.VSJActivityConferenceHelper";

	public abstract void OnConferenceCreated(int confRole);

	public abstract void OnConferenceDeleted();

	public abstract void OnAcceptReceived(String fromPeer);

	public abstract void OnRequestInviteSended(String fromPeer);

	public abstract void OnInviteSended(String fromPeer);

	public abstract void OnRequestInviteReceived(String peerId);

	public abstract void OnInviteReceived(String fromPeer, String fileName, int fileSize);

	public abstract void OnRejectReceived(String fromPeer, int reason);

	/**
	 * Inquiries carry an int reqId besides the peer id, which the answer, confirm and notify calls
	 * below do not take.
	 */
	void OnMyRoleInquiry(String peerId, int reqId);

	void OnMyRoleConfirm(int confirmResult);

	void OnMyRoleNotify(int role);

	void OnRoleInquiry(String peerId, int reqId);

	void OnRoleAnswer(String peerId, int role);

	void OnRoleConfirm(String peerId, int role);

	void OnRoleNotify(String peerId, int role);

	void OnHardwareSenderRequest();

	void OnHardwareReceiverRequest(String toPeer);

	void OnHardwareSenderRelease();

	void OnHardwareReceiverRelease(String toPeer);

	void OnListenersFilterChanged(int index);

	void OnRegistrationInfoReceived(String info);

	String GetString(int ResourceId);

	/**
	 * Format arguments come as an Object array next to the resource id.
	 */
	String GetString(int ResourceId, final Object[] formatArgs);

	/**
	 * Returns a Bitmap of rendered message text; bHtml flags HTML input, and the remaining ints
	 * and floats give typeface, text size and colour, background colour, bitmap size, alignment,
	 * line setting, border width, and a background offset with its colour and alpha.
	 */
	Bitmap GetTextBitmap(String message, boolean bHtml, int DefaultTypeface, float DefaultTextSize, int DefaultTextColor, int backcolor, int bmpwidth, int bmpheight, int halign, int islines, float border_width, float bk_offet_x, float bk_offet_y, int bk_color, int bk_alpha);

	void OnConferenceUsersClicked(boolean isClicked);

	void OnAudioRecordingFrequencyChanged(int value);

	void OnConferencePeersUpdated();

	void OnAudioPlayerFrequencyChanged(int value);
}
