/*
 * Declares video and camera control: camera enable state, hardware capture acquire and release
 * against a CameraPreviewHolder, camera id and preview parameters, the nested ICameraManager,
 * proximity and flash queries, and release of camera data handling and error reporting.
 */
package com.vc.interfaces;

import com.vc.hwlib.video.CameraPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;

public interface IVideoManager {

    void setCameraState(boolean canShow, boolean isUseMain);

    boolean isCameraEnabled();

    void hardwareCameraCaptureAcquire(CameraPreviewHolder<?> previewHolder);

    void hardwareCameraCaptureRelease();

    void updateCameraStateInfo();

    boolean isFrontCameraRunned();

    void setWaitForCameraStart(boolean enable);

    boolean isWaitForCameraStart();

    boolean isUseCameraSetDisplayOrientation();

    int getCurrentCameraId();

    ICameraManager getCameraManager();

    CameraPreviewParameters getCameraPreviewParameters();

    void setFaceProximity(boolean enable);

    boolean isProximityNear();

    boolean isSupportVideoFlash();

    void releaseCameraDataHandling();

    void releaseCameraErrorsSender();
}
