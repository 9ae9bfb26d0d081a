/*
 * Receiver for contact events: profile and password update results arrive as int error codes,
 * single-peer changes by peer id, and list-wide changes (peer list, ban list, search) as
 * argument-free notices.
 */
package com.vc.jnilib.convention;

public interface IContactCallback {
	public final static String REG_TAG = "com.trueconf.videochat.VSJActivityContactsManager";

	public abstract void OnMyProfileDetailsUpdated(int error);

	public abstract void OnPeerDetailsUpdated();

	public abstract void OnPictureUpdate(String peerId);

	public abstract void OnMyProfilePasswordUpdate(int error);

	public abstract void OnPeerArrived(String peerId, String displayName, int status);

	public abstract void OnPeerListUpdated();

	public abstract void OnExternalContactsUpdate(String[] logins, String[] displayNames);

	public abstract void OnBanListUpdated();

	public abstract void OnSearchFinished();
}
