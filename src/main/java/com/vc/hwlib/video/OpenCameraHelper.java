package com.vc.hwlib.video;

import android.hardware.Camera;

/**
 * обёртки для правильного поиска камеры
 */
public class OpenCameraHelper {
	private static final boolean PRINT_LOG = false;
	private static final String TAG = OpenCameraHelper.class.getSimpleName();

	/**
	 * выбор доступной для захвата видео камеры
	 * 
	 * @param number
	 * 	номер камеры
	 * @return доуступ к камере
	 */
	public static Camera openCamera(int number){
		int camerasCount = CameraInfoHelper.getNumberOfCameras();
		Camera result = null;
		// Ids outside 0..count-1 return null without calling Camera.open. With 2 cameras, ids 0
		// and 1 open and id 2 gives null.
		if (number >= 0 && number < camerasCount) {
			result = Camera.open(number);
		}
		return result;
	}

}
