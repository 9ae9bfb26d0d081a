/*
 * Camera helper for API 11 that keeps the base behaviour and replaces only the preview-texture
 * step.
 */
package com.vc.hwlib.video;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build.VERSION_CODES;

@TargetApi(VERSION_CODES.HONEYCOMB)
public class CompatibilityCameraFunctions11 extends CustomCameraCommand.CompatibilityCameraFunctionsBaseImpl {
	
	@SuppressWarnings("unused")
	private static final String TAG = CompatibilityCameraFunctions11.class.getSimpleName();
	
	
	public CompatibilityCameraFunctions11() {}	
	
	/**
	 * The body is empty, so on this class no texture is attached to the camera.
	 */
	@Override
	public void setPreviewTexture(Camera camera, CameraPreviewHolder<?> surfaceTexture) {
	}

}
