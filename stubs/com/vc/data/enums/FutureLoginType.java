// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the login to run once connected.
package com.vc.data.enums;

public enum FutureLoginType {
    NONE,
    FACEBOOK;
}
