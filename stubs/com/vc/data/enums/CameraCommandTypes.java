// Stand-in for the video-call engine SDK (com.vc, not served by any registry): camera thread commands.
package com.vc.data.enums;

public enum CameraCommandTypes {
    PREPARE,
    CHECK_ERRORS,
    RELEASE_CHECK_ERRORS,
    SET_PREVIEW_SIZE,
    SWITCH_CAMERA,
    STOP_CAMERA,
    UPDATE_DISPLAY_ORIENTATION,
    SET_FLASHLIGHT_MODE,
    SET_CAMERA_COLLOR_EFFECT;
}
