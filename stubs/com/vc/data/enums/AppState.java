// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's start state.
package com.vc.data.enums;

public enum AppState {
    SUSPENDED,
    NORMAL,
    CRASH_REPORT;
}
