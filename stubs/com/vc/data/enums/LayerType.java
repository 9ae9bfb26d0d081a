// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a view's layer type.
package com.vc.data.enums;

import android.view.View;

public enum LayerType {
    NONE(View.LAYER_TYPE_NONE),
    SOFTWARE(View.LAYER_TYPE_SOFTWARE),
    HARDWARE(View.LAYER_TYPE_HARDWARE);

    private final int mId;

    LayerType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
