/*
 * Serves as the single video manager: camera control is delegated to one CameraManager, with
 * release and acquire queueing stopCamera or prepare commands through it. Two AtomicBooleans hold
 * the camera-enabled and face-proximity flags. Changes to the camera flag are posted as an
 * EventBus event, and hardware states are pushed through SendStatesToJniHelper.
 */
package com.vc.hwlib.video;

import android.util.Log;

import com.vc.app.App;
import com.vc.intent.EventCameraStateChanged;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.utils.log.TraceHelper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * менеджер управления видео
 * @see com.vc.interfaces.IVideoManager
 */
public class VideoManager implements IVideoManager {

	private static final boolean PRINT_LOG = false;
	private static final String TAG = VideoManager.class.getSimpleName();

	/**
	 * The holder class is initialised on the first getInstance call, and JVM class initialisation
	 * makes that creation happen once.
	 */
	public static VideoManager getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	private static class SingletonHolder {

		public static final VideoManager HOLDER_INSTANCE = new VideoManager();
	}

	private final CameraManager cameraManager = new CameraManager();
	/**
	 * The camera flag starts enabled, the proximity flag disabled.
	 */
	private final AtomicBoolean mIsCameraEnabled = new AtomicBoolean(true);
	private final AtomicBoolean mIsProximityEnabled = new AtomicBoolean(false);
	private final SendStatesToJniHelper hwParamsSender = new SendStatesToJniHelper();

	@Override
	public void releaseCameraDataHandling() {
	}

	@Override
	public boolean isCameraEnabled() {
		return mIsCameraEnabled.get();
	}

	@Override
	public void setCameraState(boolean state, boolean sendStates) {
		if (App.getConfig().isDebug)
			Log.e(TAG, "set video out enabled = " + state);
		mIsCameraEnabled.set(state);
		// The event is posted on every call, even when the state did not change; hardware states
		// are sent only when sendStates is true.
		notifyCameraStateChanged();
		if (sendStates) {
			updateCameraStateInfo();
		}
	}

	private void notifyCameraStateChanged() {
		EventBus.getDefault().post(new EventCameraStateChanged());
	}

	/**
	 * вызов метода обновления информации о состоянии
	 */
	@Override
	public void updateCameraStateInfo() {
		hwParamsSender.sendHardwareStates();
	}

	/**
	 * определение идентификатора камеры
	 * 
	 * @return идентификатор камеры
	 * @see android.hardware.Camera
	 */
	@Override
	public int getCurrentCameraId() {
		return cameraManager.getCameraId();
	}

	/**
	 * Закрывает камера для сброса обработки информации с камеры и очищает список выполняемых ранее команд.
	 */
	@Override
	public void hardwareCameraCaptureRelease() {
		// Data handling is released through the app-wide video manager before the stopCamera
		// command is queued.
		App.getManagers().getHardware().getVideo().releaseCameraDataHandling();
		cameraManager.clearTasksAndRunCommand(CustomCameraCommand.stopCamera());
	}

	@Override
	public void releaseCameraErrorsSender() {
	}

	/**
	 * Открывает доступ к камера для активации обработки информации с камеры.
	 */
	@Override
	public void hardwareCameraCaptureAcquire(CameraPreviewHolder<?> surface) {
		TraceHelper.printTraceMethodName(App.getConfig().isDebug);
		// When the conference manager reports idle nothing happens: no callback is set and no
		// prepare is queued.
		boolean isIdle = App.getManagers().getAppLogic().getConferenceManager().isIdle();
		if (!isIdle) {
			// The surface is handed to the camera manager before the prepare command is queued.
			cameraManager.setCaptureCallback(surface);
			cameraManager.clearTasksAndRunCommand(CustomCameraCommand.prepare());
		}
	}

	@Override
	public ICameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public CameraPreviewParameters getCameraPreviewParameters() {
		return cameraManager.getCameraPreviewParameters();
	}

	@Override
	public boolean isUseCameraSetDisplayOrientation() {
		return cameraManager.isNeedCameraDataRotation();
	}

	/**
	 * реакция на выставление просматриваемости лица
	 * 
	 * @param faceInProximity
	 * 	признак, что лицо можно просматривать
	 */
	@Override
	public void setFaceProximity(boolean faceInProximity) {
		boolean isCameraRunned = cameraManager.isFrontCameraRunned();
		// Proximity counts only while the front camera runs; a face in proximity with the back
		// camera active stores false. States are sent either way.
		mIsProximityEnabled.set(isCameraRunned && faceInProximity);
		updateCameraStateInfo();
	}

	/**
	 * @return the mWaitForCameraStart
	 */
	@Override
	public boolean isWaitForCameraStart() {
		return cameraManager.isWaitForCameraStart();
	}

	/**
	 * @param mWaitForCameraStart
	 * 	the mWaitForCameraStart to set
	 */
	@Override
	public void setWaitForCameraStart(boolean mWaitForCameraStart) {
		cameraManager.setWaitForCameraStart(mWaitForCameraStart);
	}

	@Override
	public boolean isFrontCameraRunned() {
		return cameraManager.isFrontCameraRunned();
	}

	@Override
	public boolean isSupportVideoFlash() {
		return cameraManager.isSupportVideoFlash();
	}

	@Override
	public boolean isProximityNear() {
		return mIsProximityEnabled.get();
	}

}
