/*
 * Camera helper for API 17 that passes the CompatibilityCameraFunctions calls straight to
 * android.hardware.Camera. It is the same as the API 14 helper except that it turns the shutter
 * sound off before starting the preview.
 */
package com.vc.hwlib.video;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.FaceDetectionListener;
import android.os.Build.VERSION_CODES;

import java.io.IOException;

@TargetApi(VERSION_CODES.JELLY_BEAN_MR1)
public class CompatibilityCameraFunctions17 implements CustomCameraCommand.CompatibilityCameraFunctions {

	private final static boolean PRINT_LOG = false;
	
	private final static String TAG = CompatibilityCameraFunctions17.class.getSimpleName();
	
	@Override
	public void setPreviewTexture(Camera camera,
			CameraPreviewHolder<?> surfaceTexture) {
		if (surfaceTexture != null) {
			Object texture = surfaceTexture.getPreviewTexture();
			// Only a SurfaceTexture is accepted; any other texture type is silently ignored.
			if (texture != null && texture instanceof SurfaceTexture) {
				try {
					camera.setPreviewTexture((SurfaceTexture) texture);
				} catch (IOException e) {
					// The IOException is printed and swallowed, so the camera keeps its earlier
					// preview target.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void setFaceDetectionListener(Camera camera, Object defaultFaceDetector) {
		// The caller must pass a FaceDetectionListener, or the cast throws ClassCastException.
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
	public Boolean setPreviewTextureAndStart(Camera camera,	CameraPreviewHolder<?> surfaceTexture) {
		if (surfaceTexture != null) {
			Object texture = surfaceTexture.getPreviewTexture();
			if (texture != null && texture instanceof SurfaceTexture) {
				try {
					camera.setPreviewTexture((SurfaceTexture) texture);					
					// The shutter sound is turned off before the preview starts; the boolean that
					// enableShutterSound returns is ignored.
					camera.enableShutterSound(false);
                    camera.startPreview();
					// True means the texture was attached and the preview started; false covers a
					// null holder, a wrong texture type or an IOException.
					return true;

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return false;	
	}	

}
