package com.renletix.obnetec.alvizo.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

import timber.log.Timber;

/**
 * Camera preview of CameraActivity. The camera opens once both the surface is available and the
 * activity has marked the view readyToOpen (after the camera permission is granted).
 */
public final class CameraView extends TextureView implements TextureView.SurfaceTextureListener {
    public boolean readyToOpen;
    public boolean surfaceAvailable;
    public Camera camera;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Opens the back camera and starts its preview on the given surface. A device without a back
     * camera, or a camera in use elsewhere, leaves camera null.
     */
    public final void openCamera(SurfaceTexture surface) {
        Camera opened = null;
        try {
            opened = Camera.open();
            if (opened == null) {
                return;
            }
            opened.setPreviewTexture(surface);
            opened.startPreview();
            camera = opened;
        } catch (IOException | RuntimeException e) {
            Timber.tag("CameraView").log(Log.ERROR, e);
            if (opened != null) {
                opened.release();
            }
        }
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Takes one picture; nothing happens while the camera is closed. */
    public final void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            try {
                camera.takePicture(null, null, callback);
            } catch (RuntimeException e) {
                Timber.tag("CameraView").log(Log.ERROR, e);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceAvailable = true;
        if (readyToOpen && camera == null) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceAvailable = false;
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
