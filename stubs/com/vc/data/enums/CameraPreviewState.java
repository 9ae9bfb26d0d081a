// Stand-in for the video-call engine SDK (com.vc, not served by any registry): where the self-view preview is shown.
package com.vc.data.enums;

public enum CameraPreviewState {
    DEFAULT,
    TOP_FRONT,
    TOP_BACK,
    FULL_SCREEN;
}
