// Stand-in for the video-call engine SDK (com.vc, not served by any registry): what the user picks for a conference participant.
package com.vc.gui.activities;

public enum ConferencePeerAction {
    ADD_TO_AB,
    BAN,
    CHAT,
    KICK,
    INVITE_TO_PODIUM,
    REMOVE_FROM_PODIUM
}
