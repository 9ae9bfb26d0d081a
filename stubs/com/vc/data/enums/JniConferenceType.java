// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's conference types.
package com.vc.data.enums;

import com.vc.app.App;

public enum JniConferenceType {
    CT_PRIVATE,
    CT_MULTISTREAM;

    public static JniConferenceType getType(int value) {
        JniConferenceType type = null;
        if (value >= 0 && value < values().length) {
            type = values()[value];
        }
        return type;
    }

    public static JniConferenceType getCurrentType() {
        return getType(App.getManagers().getAppLogic().getJniManager().GetConferenceType());
    }
}
