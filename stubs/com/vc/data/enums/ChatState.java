// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the in-call chat panel state.
package com.vc.data.enums;

public enum ChatState {
    IDLE,
    SELECT_CHAT,
    CHAT_MSGS;
}
