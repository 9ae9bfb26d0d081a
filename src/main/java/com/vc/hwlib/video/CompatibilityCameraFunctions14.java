/*
 * Camera helper for API 14 that passes the CompatibilityCameraFunctions calls straight to
 * android.hardware.Camera. It attaches a holder's SurfaceTexture as the preview target, can also
 * start the preview, and sets up face detection.
 */
package com.vc.hwlib.video;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.FaceDetectionListener;
import android.os.Build.VERSION_CODES;

import java.io.IOException;

@TargetApi(VERSION_CODES.ICE_CREAM_SANDWICH)
public class CompatibilityCameraFunctions14 implements CustomCameraCommand.CompatibilityCameraFunctions {
	
	private final static boolean PRINT_LOG = false;
	
	private final static String TAG = CompatibilityCameraFunctions14.class.getSimpleName();
		
	public CompatibilityCameraFunctions14() {}
		
	@Override
	public void setPreviewTexture(Camera camera, CameraPreviewHolder<?> surfaceTexture) {
		// Nothing happens unless the holder is non-null and its texture is a SurfaceTexture.
		if (surfaceTexture != null) {
			Object texture = surfaceTexture.getPreviewTexture();
			if (texture != null && texture instanceof SurfaceTexture) {
				try {
					camera.setPreviewTexture((SurfaceTexture) texture);
				} catch (IOException e) {
					// The IOException is printed and swallowed, so the caller cannot tell that the
					// texture was not set.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void setFaceDetectionListener(Camera camera, Object defaultFaceDetector) {
		// Any object that is not a FaceDetectionListener makes this cast throw ClassCastException.
		camera.setFaceDetectionListener((FaceDetectionListener) defaultFaceDetector);
	}
	
	@Override
	public void startFaceDetection(Camera camera) {
		camera.startFaceDetection();
	}

	@Override
	public void stopFaceDetection(Camera camera) {		
        camera.stopFaceDetection();
	}

	@Override
	public Boolean setPreviewTextureAndStart(Camera camera, CameraPreviewHolder<?> surfaceTexture) {
		if (surfaceTexture != null) {
			Object texture = surfaceTexture.getPreviewTexture();
			if (texture != null && texture instanceof SurfaceTexture) {
				try {
					camera.setPreviewTexture((SurfaceTexture) texture);					
                    // The preview starts only after the texture has been attached.
                    camera.startPreview();
					// Returns true only when both calls succeed; a null holder, a
					// non-SurfaceTexture texture or an IOException all lead to false.
					return true;

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return false;		
	}

}
