// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the camera-errors check result.
package com.vc.interfaces.observer;

import com.vc.data.CameraError;

import java.util.ArrayList;

public interface OnCameraErrorsCheckFinished {
    void onCameraErrorsCheckFinished(ArrayList<CameraError> errors);
}
