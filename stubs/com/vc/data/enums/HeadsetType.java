// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the kind of headset plugged in.
package com.vc.data.enums;

public enum HeadsetType {
    NONE,
    HEADPHONES,
    HEADSET;
}
