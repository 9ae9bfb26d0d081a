/*
 * Implements ICameraManager without touching any camera: commands and task clearing are dropped,
 * and it always reports idle with camera id 0.
 */
package com.vc.security;

import android.hardware.Camera;

import com.vc.hwlib.video.CustomCameraCommand;
import com.vc.interfaces.ICameraManager;

public class CameraManagerFake implements ICameraManager {

	@Override
	public void clearTasksAndRunCommand(CustomCameraCommand cmd) {

	}

	@Override
	public void runCommand(CustomCameraCommand command) {
	}

	@Override
	public int getUsedCameraId() {
		return 0;
	}

	@Override
	public boolean isIdle() {
		return true;
	}

	@Override
	public void changeDefaultCamera() {
	}

	/**
	 * Returns null, so callers must cope with having no parameters.
	 */
	@Override
	public Camera.Parameters getCameraParams() {
		return null;
	}

	@Override
	public void clearTasks() {
	}

	@Override
	public void setFlashlightMode(String cameraFlashlightMode) {
	}

}
