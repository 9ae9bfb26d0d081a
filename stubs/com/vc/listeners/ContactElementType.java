// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the tappable parts of a contact row.
package com.vc.listeners;

public enum ContactElementType {
    AVATAR,
    CHAT_NOTIFICATION,
    CALL_NOTIFICATION,
    ADD_CONTACT,
    DELETE_CONTACT,
    GROUP_CHAT
}
