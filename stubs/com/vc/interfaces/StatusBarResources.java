// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the app's status-bar icons.
package com.vc.interfaces;

public interface StatusBarResources {
    enum StatusBarResource {
        WARNING,
        IN_CONFERENCE,
        MSG,
        ONLINE,
        CALL_MISSED,
        NEW_CONTACT_ADDED
    }

    int getIconId(StatusBarResource resType);

    int getBigIconId(StatusBarResource resType);

    int getNumericBarResourceId(int value);
}
