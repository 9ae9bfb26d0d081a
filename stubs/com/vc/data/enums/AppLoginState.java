// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the login progress.
package com.vc.data.enums;

public enum AppLoginState {
    NOT_COMPLETED,
    IN_PROCESS,
    LOGGED_IN;
}
