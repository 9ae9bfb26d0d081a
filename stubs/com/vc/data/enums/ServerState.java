// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the call-server connection state.
package com.vc.data.enums;

public enum ServerState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;
}
