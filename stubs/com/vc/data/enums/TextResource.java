// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the strings handed to the native renderer, which is not rebuilt here, so it has none.
package com.vc.data.enums;

public enum TextResource {
    ;

    private int mStringId;
    private String mResName;

    public int getStringId() {
        return mStringId;
    }

    public String getResName() {
        return mResName;
    }
}
