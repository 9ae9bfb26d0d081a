// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a contact's presence status.
package com.vc.data.enums;

public enum PeerStatus {
    UNDEFINED(-1),
    INVALID(-127),
    LOGOFF(0),
    ONLINE(1),
    BUSY(2),
    MULTIHOST(3),
    PUBLIC(4),
    VIP_PUBLIC(5);

    private final int mValue;

    PeerStatus(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }

    public static PeerStatus getType(int value) {
        for (PeerStatus item : values()) {
            if (item.mValue == value) {
                return item;
            }
        }
        return UNDEFINED;
    }
}
