/*
 * Checks whether a peer's native status code equals PeerStatus.MULTIHOST.
 */
package com.vc.data.contacts;

import com.vc.app.App;
import com.vc.data.enums.PeerStatus;

public class PeerInfo {

	public static boolean isConferenceHolder(String peerId) {
		return App.getManagers().getAppLogic().getJniManager().GetStatus(peerId) == PeerStatus.MULTIHOST.toInt();
	}
}
