// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the call screen state.
package com.vc.data.enums;

public enum CallState {
    IDLE,
    PLACE_CALL,
    RECEIVE_CALL,
    CONFERENCE;
}
