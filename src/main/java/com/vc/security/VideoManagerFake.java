/*
 * Reports a camera that is off and never started, and turns every camera acquire, release and
 * state change into a no-op. Its queries return fixed values. Its one camera manager is created
 * with the shared instance and returned on every call.
 */
package com.vc.security;

import com.vc.hwlib.video.CameraPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;

public class VideoManagerFake implements IVideoManager {

    public static VideoManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Built once per VideoManagerFake, so getCameraManager always hands back this same object.
     */
    private final CameraManagerFake mCameraManagerFake = new CameraManagerFake();

    @Override
    public void hardwareCameraCaptureRelease() {

    }

    @Override
    public ICameraManager getCameraManager() {
        return mCameraManagerFake;
    }

    @Override
    public void hardwareCameraCaptureAcquire(CameraPreviewHolder<?> surface) {

    }

    @Override
    public void releaseCameraErrorsSender() {

    }

    @Override
    public boolean isCameraEnabled() {
        return false;
    }

    @Override
    public void setCameraState(boolean enabled, boolean update) {

    }

    @Override
    public void releaseCameraDataHandling() {

    }

    @Override
    public int getCurrentCameraId() {
        // Reports camera id 0 even though isCameraEnabled returns false.
        return 0;
    }

    @Override
    public void setFaceProximity(boolean enough) {

    }

    @Override
    public boolean isWaitForCameraStart() {
        return false;
    }

    @Override
    public void setWaitForCameraStart(boolean wait) {

    }

    @Override
    public boolean isUseCameraSetDisplayOrientation() {
        // Returns true, whereas PreferenceHolderFake answers its same-named query with false.
        return true;
    }

    @Override
    public boolean isFrontCameraRunned() {
        return false;
    }

    @Override
    public boolean isSupportVideoFlash() {
        return false;
    }

    @Override
    public void updateCameraStateInfo() {}

    @Override
    public CameraPreviewParameters getCameraPreviewParameters() {
        // Returns the INVALID constant rather than the parameters of a running preview.
        return CameraPreviewParameters.INVALID;
    }

    @Override
    public boolean isProximityNear() {
        return false;
    }

    private static class SingletonHolder {
        public static final VideoManagerFake HOLDER_INSTANCE = new VideoManagerFake();
    }
}
