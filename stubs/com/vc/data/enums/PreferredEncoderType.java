// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the preferred video encoder.
package com.vc.data.enums;

public enum PreferredEncoderType {
    H264,
    VP8;
}
