// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the kind of call server.
package com.vc.data.enums;

public enum ServerType {
    ONLINE_SERVICE(0),
    CUSTOM_SERVER(1);

    private final int mValue;

    ServerType(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }

    public static ServerType getType(int value) {
        for (ServerType item : values()) {
            if (item.mValue == value) {
                return item;
            }
        }
        return ONLINE_SERVICE;
    }
}
