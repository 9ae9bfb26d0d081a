// Stand-in for the video-call engine SDK (com.vc, not served by any registry): server-connection events.
package com.vc.data.enums;

public enum ConnectionEvents {
    CONNECTING_STARTED,
    SERVER_UPDATE,
    NEW_PROPERTIES,
    SERVER_UNAVAILABLE,
    LOGIN_OK,
    LOGIN_FILED,
    USER_DISABLED,
    LISENCE_USER_LIMIT,
    INVALID_CLIENT_TYPE;
}
