/*
 * Receives camera preview frames and camera errors, and forwards each frame to the native layer
 * together with the current image size, format, display orientation and facing. The preview
 * parameters and orientation are shared through atomic holders passed to the constructor, so other
 * code can swap them while frames arrive. initCameraBuffer queues three frame buffers, and each
 * buffer is handed back to the camera after its frame is sent. When a send fails or the media
 * server dies, the parameters are marked invalid and the camera manager is told to clear its tasks
 * and prepare again.
 */
package com.vc.hwlib.video;

import android.hardware.Camera;

import com.vc.app.App;
import com.vc.intent.EventHideCameraPreview;
import com.vc.jnilib.convention.JniMethodConvention;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class CameraDataHandler implements Camera.ErrorCallback, Camera.PreviewCallback {
    private static final String TAG = CameraDataHandler.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * True until the first frame is sent after initCameraBuffer, so the hide-preview event is
     * posted once per buffer initialisation.
     */
    private boolean mWasSent=true;

    private final AtomicReference<CameraPreviewParameters> mCameraPreviewParameters;
    private final AtomicInteger mDisplayOrientation;

    public CameraDataHandler(final AtomicReference<CameraPreviewParameters> cameraPreviewParameters, final AtomicInteger displayOrientation) {
        mCameraPreviewParameters = cameraPreviewParameters;
        mDisplayOrientation = displayOrientation;
    }

    public void initCameraBuffer(final Camera camera) {
        mWasSent = true;
        final CameraPreviewParameters previewParameters = mCameraPreviewParameters.get();
        // Three buffers are queued so the camera can fill one while earlier frames are still being
        // handed on.
        camera.addCallbackBuffer(previewParameters.allocateCameraFrameBuffer());
        camera.addCallbackBuffer(previewParameters.allocateCameraFrameBuffer());
        camera.addCallbackBuffer(previewParameters.allocateCameraFrameBuffer());
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        final CameraPreviewParameters sendHelper = mCameraPreviewParameters.get();
        if (sendHelper == null) return;
        if (!sendHelper.isValid()) return;
        final int displayOrientation = mDisplayOrientation.get();
        boolean isSent = getJniManager().OnVideoRecordReady(data, sendHelper.cameraImageSize.width, sendHelper.cameraImageSize.height, sendHelper.cameraImageFormat, displayOrientation, sendHelper.facing);
        if (isSent) {
            // Returning the buffer lets the camera reuse it for a later frame.
            camera.addCallbackBuffer(data);
            // The flag's previous value is passed in, so only the first successful frame posts the
            // event.
            sendHideViewIntent(mWasSent);
            mWasSent = false;
        } else {
            // Marking the parameters invalid first makes frames that arrive before re-preparation
            // stop at the isValid check.
            mCameraPreviewParameters.set(CameraPreviewParameters.INVALID);
            App.getManagers().getHardware().getVideo().getCameraManager().clearTasksAndRunCommand(CustomCameraCommand.prepare());
        }
    }

    @Override
    public void onError(final int error, final Camera camera) {
        // Only a media-server death triggers recovery; other error codes are ignored.
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            mCameraPreviewParameters.set(CameraPreviewParameters.INVALID);
            App.getManagers().getHardware().getVideo().getCameraManager().clearTasksAndRunCommand(CustomCameraCommand.prepare());
        }
    }
    private JniMethodConvention getJniManager(){
        return App.getManagers().getAppLogic().getJniManager();
    }
    private void sendHideViewIntent(boolean sent) {
        if (sent) {
            EventBus.getDefault().post(new EventHideCameraPreview());
        }
    }
}
