// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an action picked for a conference participant.
package com.vc.interfaces.observer;

import com.vc.data.contacts.PeerConference;
import com.vc.gui.activities.ConferencePeerAction;

public interface OnConferenceUiEventListener {
    void onConferencePeerAction(PeerConference peer, ConferencePeerAction action);
}
