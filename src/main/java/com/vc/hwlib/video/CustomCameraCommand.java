/*
 * Wraps each Android Camera operation as a command object: a static factory picks one enum tag and
 * stores only the arguments that operation needs, and execute(camera) later switches on that tag,
 * makes the matching call and returns its value or null. Calls that depend on the platform level
 * (preview texture, face detection) go through one implementation chosen once, when the class
 * loads, from the SDK level. The upper-case tags touch no camera and only return the same-named
 * CameraCommandTypes value. IOException from reconnect and setPreviewDisplay comes back as a
 * CameraError result instead of being thrown.
 */
package com.vc.hwlib.video;

import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.vc.data.CameraError;
import com.vc.data.enums.CameraCommandTypes;

import java.io.IOException;

/**
 * основные команды для камеры
 */
public class CustomCameraCommand {

	private static final boolean PRINT_LOG = false;

	/**
	 * Assigned once in the static block below and shared by every command instance.
	 */
	private static final CompatibilityCameraFunctions COMPATIBILITY_CAMERA_IMPL;


	static {
		// Checks run from the highest level down, so each device gets the newest implementation it
		// qualifies for; a level 15 device fails the 17 test, passes the 14 test and gets
		// CompatibilityCameraFunctions14.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			COMPATIBILITY_CAMERA_IMPL = new CompatibilityCameraFunctions17();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			COMPATIBILITY_CAMERA_IMPL = new CompatibilityCameraFunctions14();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			COMPATIBILITY_CAMERA_IMPL = new CompatibilityCameraFunctions11();
		} else {
			COMPATIBILITY_CAMERA_IMPL = new CompatibilityCameraFunctionsBaseImpl();
		}
	}

	/**
	 * Operations routed through the level-specific implementation; the face detection listener is
	 * passed as a plain Object, and what happens to it is up to each implementation.
	 */
	public interface CompatibilityCameraFunctions {
		void setFaceDetectionListener(Camera camera, Object faceDetectionListener);

		void setPreviewTexture(Camera camera, CameraPreviewHolder<?> surface);

		Boolean setPreviewTextureAndStart(Camera camera, CameraPreviewHolder<?> surface);

		void startFaceDetection(Camera camera);

		void stopFaceDetection(Camera camera);
	}

	/**
	 * Fallback for devices below level 11: texture and face detection calls do nothing, and only
	 * setPreviewTextureAndStart acts, and only when the holder's texture is a SurfaceHolder.
	 */
	public static class CompatibilityCameraFunctionsBaseImpl implements CompatibilityCameraFunctions {

		private static final String TAG = CompatibilityCameraFunctionsBaseImpl.class.getSimpleName();

		@Override
		public void setFaceDetectionListener(Camera camera, Object faceDetectionListener) {

		}

		@Override
		public void setPreviewTexture(Camera camera, CameraPreviewHolder<?> surface) {

		}

		@Override
		public Boolean setPreviewTextureAndStart(Camera camera, CameraPreviewHolder<?> surface) {
			// Returns true only after the display is set and the preview started; a null holder, a
			// texture that is not a SurfaceHolder, or an IOException from setPreviewDisplay all
			// give false.
			if (surface != null) {
				Object tex = surface.getPreviewTexture();
				if (tex != null && tex instanceof SurfaceHolder) {
					try {
						camera.setPreviewDisplay((SurfaceHolder) tex);
						camera.startPreview();
						return true;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}

		@Override
		public void startFaceDetection(Camera camera) {
			// put nothing here
		}

		@Override
		public void stopFaceDetection(Camera camera) {
			// put nothing here

		}

	}

	/**
	 * Set only by the constructor; selects the branch taken in execute.
	 */
	private CameraCommandExtensions mCommand;
	/**
	 * The fields from here down are argument slots: each factory fills only those its command
	 * reads, and the rest keep their defaults (null or 0).
	 */
	private SurfaceHolder holder;
	private int degrees;
	private Camera.Parameters params;
	private Camera.ShutterCallback shutter;
	private Camera.PreviewCallback prevCallback;
	private Camera.PictureCallback postview;
	private Camera.AutoFocusCallback autoFocusCallback;
	private Camera.PictureCallback jpeg;
	private Camera.PictureCallback raw;
	private byte[] callbackBuffer;
	private Camera.ErrorCallback errCallback;
	private Camera.OnZoomChangeListener onZoomChangeListener;
	/**
	 * Target zoom value read only by startSmoothZoom.
	 */
	private int value;
	private Object faceDetectionL;
	private CameraPreviewHolder<?> surfaceTexture;
	private int cameraId;
	/**
	 * Handed to CameraInfoHelper.getCameraInfo with cameraId; execute returns null for that
	 * command.
	 */
	private Object cameraInfo;

	// @formatter:off
	private enum CameraCommandExtensions {
		/**
		 * Each lower-case tag maps onto the Camera method of the same name; takePicture3p and
		 * takePicture4p select the three- and four-callback takePicture overloads.
		 */
		addCallbackBuffer, autoFocus, cancelAutoFocus, getParameters, lock, open, reconnect, release, setDisplayOrientation, setErrorCallback, setOneShotPreviewCallback, setParameters, setPreviewCallback, setPreviewCallbackWithBuffer, setPreviewDisplay, setZoomChangeListener, startPreview, startSmoothZoom, stopPreview, stopSmoothZoom, takePicture3p, takePicture4p, unlock,

		/**
		 * The tags ending in 9 are served by CameraInfoHelper or OpenCameraHelper rather than the
		 * passed camera; those ending in 11 and 14 go through COMPATIBILITY_CAMERA_IMPL.
		 */
		getCameraInfo9, getNumberOfCameras9, open9,
		setPreviewTexture11, // 11
		setFaceDetectionListener14, startFaceDetection14, stopFaceDetection14, // 14

		/**
		 * These tags make no camera call; execute maps each to the same-named CameraCommandTypes
		 * constant. setPreviewTextureAndStart, listed among them, does call the camera.
		 */
		PREPARE,
		STOP_CAMERA,
		SWITCH_CAMERA,
		CHECK_ERRORS,
		RELEASE_CHECK_ERRORS,
		SET_CAMERA_COLLOR_EFFECT,
		SET_FLASHLIGHT_MODE,
		SET_PREVIEW_SIZE,
		setPreviewTextureAndStart,
		UPDATE_DISPLAY_ORIENTATION;

	}
	// @formatter:on

	private CustomCameraCommand(CameraCommandExtensions command) {
		// The constructor is private, so instances come only from the static factories below.
		this.mCommand = command;
	}

	/**
	 * сеттер обработчика событий распознавания лиц на изображении, получаемом от камеры
	 */
	private void setFaceDetectionL(Object faceDetectionL) {
		this.faceDetectionL = faceDetectionL;
	}

	/**
	 * сеттер доуступа к поверхности отображения изображения с камеры
	 * 
	 * @param surfaceTexture
	 * 	доуступ к поверхности отображения изображения с камеры
	 */
	private void setSurfaceTexture(CameraPreviewHolder<?> surfaceTexture) {
		this.surfaceTexture = surfaceTexture;
	}

	/**
	 * сеттер идентификатора камеры
	 * 
	 * @param cameraId
	 * 	идентификатор камеры
	 */
	private void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	/**
	 * сеттер информации о камере
	 */
	private void setCameraInfo(Object cameraInfo) {
		this.cameraInfo = cameraInfo;
	}

	/**
	 * сеттер обработчика ошибок камеры
	 * 
	 * @param errCallback
	 * 	обработчик ошибок камеры
	 */
	private void setErrCallback(Camera.ErrorCallback errCallback) {
		this.errCallback = errCallback;
	}

	/**
	 * сеттер обработчика событий захвата изображения с камеры
	 * 
	 * @param prevCallback
	 * 	обработчик событий захвата изображения с камеры
	 */
	private void setPrevCallback(Camera.PreviewCallback prevCallback) {
		this.prevCallback = prevCallback;
	}

	/**
	 * сеттер буфера захвата изображения с камеры
	 * 
	 * @param callbackBuffer
	 * 	буфер захвата изображения с камеры
	 */
	private void setCallbackBuffer(byte[] callbackBuffer) {
		this.callbackBuffer = callbackBuffer;
	}

	/**
	 * сеттер обработчика события автофокуса камеры
	 * 
	 * @param autoFocusCallback
	 * 	обработчик события автофокуса камеры
	 */
	private void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback) {
		this.autoFocusCallback = autoFocusCallback;
	}

	private void setDegrees(int degrees) {
		this.degrees = degrees;
	}

	private void setParams(Camera.Parameters params) {
		this.params = params;
	}

	private void setHolder(SurfaceHolder holder) {
		this.holder = holder;
	}

	private void setOnZoomChangeListener(Camera.OnZoomChangeListener onZoomChangeListener) {
		this.onZoomChangeListener = onZoomChangeListener;
	}

	private void setValue(int value) {
		this.value = value;
	}

	private void setShutter(Camera.ShutterCallback shutter) {
		this.shutter = shutter;
	}

	private void setRaw(Camera.PictureCallback raw) {
		this.raw = raw;
	}

	private void setJpeg(Camera.PictureCallback jpeg) {
		this.jpeg = jpeg;
	}

	public void setPostview(Camera.PictureCallback postview) {
		this.postview = postview;
	}

	/**
	 * Выполнение команды
	 * 
	 * @param camera
	 * 	доступ к камере
	 * @return результат выполнения команды
	 */
	public Object execute(Camera camera) {
		// Stays null for every call that returns nothing, so a non-null result is a returned value
		// (parameters, camera count, opened Camera, Boolean), a CameraError or a
		// CameraCommandTypes tag.
		Object result = null;
		switch (mCommand) {
			case addCallbackBuffer:
				camera.addCallbackBuffer(callbackBuffer);
				break;
			case autoFocus:
				camera.autoFocus(autoFocusCallback);
				break;
			case cancelAutoFocus:
				camera.cancelAutoFocus();
				break;
			case getCameraInfo9:
				// Result stays null here; whatever CameraInfoHelper produces goes into the
				// cameraInfo object passed in.
				CameraInfoHelper.getCameraInfo(cameraId, cameraInfo);
				break;
			case getNumberOfCameras9:
				result = CameraInfoHelper.getNumberOfCameras();
				break;
			case getParameters:
				result = camera.getParameters();
				break;
			case lock:
				camera.lock();
				break;
			case open:
				// The camera argument is not read for open, open9, getCameraInfo9,
				// getNumberOfCameras9 or the upper-case tags; every other branch dereferences it.
				result = Camera.open();
				break;
			case open9:
				// OpenCameraHelper yields null for an id outside 0 up to the camera count; with 2
				// cameras, id 2 returns null without calling Camera.open.
				result = OpenCameraHelper.openCamera(cameraId);
				break;
			case reconnect:
				// IOException is turned into a CameraError named after the operation, carrying the
				// stack trace, and returned instead of thrown; other exceptions from the camera
				// still propagate.
				try {
					camera.reconnect();
				} catch (IOException e) {
					e.printStackTrace();
					CameraError error = new CameraError("reconnect");
					error.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
					result = error;
				}
				break;
			case release:
				camera.release();
				break;
			case setDisplayOrientation:
				camera.setDisplayOrientation(degrees);
				break;
			case setErrorCallback:
				camera.setErrorCallback(errCallback);
				break;
			case setOneShotPreviewCallback:
				camera.setOneShotPreviewCallback(prevCallback);
				break;
			case setParameters:
				camera.setParameters(params);
				break;
			case setPreviewCallback:
				camera.setPreviewCallback(prevCallback);
				break;
			case setPreviewCallbackWithBuffer:
				camera.setPreviewCallbackWithBuffer(prevCallback);
				break;
			case setPreviewDisplay:
				try {
					camera.setPreviewDisplay(holder);
				} catch (IOException e) {
					e.printStackTrace();
					CameraError error = new CameraError("setPreviewDisplay");
					error.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
					result = error;
				}
				break;
			case setPreviewTexture11:
				// On devices below level 11 the base implementation makes this a no-op, and the
				// result stays null.
				COMPATIBILITY_CAMERA_IMPL.setPreviewTexture(camera, surfaceTexture);
				break;
			case setZoomChangeListener:
				camera.setZoomChangeListener(onZoomChangeListener);
				break;
			case startPreview:
				camera.startPreview();

				break;
			case startSmoothZoom:
				camera.startSmoothZoom(value);
				break;
			case stopPreview:
				camera.stopPreview();

				break;
			case stopSmoothZoom:
				camera.stopSmoothZoom();
				break;
			case takePicture3p:
				// The three-argument form leaves postview unused even if it was set.
				camera.takePicture(shutter, raw, jpeg);
				break;
			case takePicture4p:
				// Arguments follow the Camera.takePicture order: shutter, raw, postview, jpeg.
				camera.takePicture(shutter, raw, postview, jpeg);
				break;
			case unlock:
				camera.unlock();
				break;
			case setFaceDetectionListener14:
				// With the base implementation these three face detection branches do nothing.
				COMPATIBILITY_CAMERA_IMPL.setFaceDetectionListener(camera, faceDetectionL);
				break;
			case startFaceDetection14:
				COMPATIBILITY_CAMERA_IMPL.startFaceDetection(camera);
				break;
			case stopFaceDetection14:
				COMPATIBILITY_CAMERA_IMPL.stopFaceDetection(camera);
				break;
			case setPreviewTextureAndStart:
				// Unlike setPreviewTexture11, this also starts the preview and returns a Boolean
				// success flag.
				result = COMPATIBILITY_CAMERA_IMPL.setPreviewTextureAndStart(camera, surfaceTexture);
				break;
			case PREPARE:
				// Echoes the tag back unchanged; no camera call is made for any of these cases.
				result = CameraCommandTypes.PREPARE;
			break;
			case STOP_CAMERA:
				result = CameraCommandTypes.STOP_CAMERA;
			break;
			case SWITCH_CAMERA:
				result = CameraCommandTypes.SWITCH_CAMERA;
			break;
			case CHECK_ERRORS:
				result = CameraCommandTypes.CHECK_ERRORS;
			break;
			case RELEASE_CHECK_ERRORS:
				result = CameraCommandTypes.RELEASE_CHECK_ERRORS;
			break;
			case SET_CAMERA_COLLOR_EFFECT:
				result = CameraCommandTypes.SET_CAMERA_COLLOR_EFFECT;
			break;
			case SET_FLASHLIGHT_MODE:
				result = CameraCommandTypes.SET_FLASHLIGHT_MODE;
			break;
			case SET_PREVIEW_SIZE:
				result = CameraCommandTypes.SET_PREVIEW_SIZE;
			break;
			case UPDATE_DISPLAY_ORIENTATION:
				result = CameraCommandTypes.UPDATE_DISPLAY_ORIENTATION;
			break;

		}
		return result;
	}

	@Override
	public String toString() {
		// Shows only the command tag, not the stored arguments.
		StringBuilder builder = new StringBuilder();
		builder.append("CustomCameraCommand [command=");
		builder.append(mCommand);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Open a default Camera command creator
	 */
	public static CustomCameraCommand open() {
		return new CustomCameraCommand(CameraCommandExtensions.open);
	}

	/**
	 * Open a Camera command creator
	 */
	public static CustomCameraCommand open(int cameraId) {
		// The id is checked against the camera count at execute time, not here.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.open9);
		res.setCameraId(cameraId);
		return res;
	}

	/**
	 * getCameraInfo command creator
	 */
	public static CustomCameraCommand getCameraInfo(int cameraId, Object cameraInfo) {
		// Both values are only stored; the lookup happens when execute runs.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.getCameraInfo9);
		res.setCameraId(cameraId);
		res.setCameraInfo(cameraInfo);
		return res;
	}

	/**
	 * getNumberOfCameras command creator
	 */
	public static CustomCameraCommand getNumberOfCameras() {
		return new CustomCameraCommand(CameraCommandExtensions.getNumberOfCameras9);
	}

	/**
	 * release command creator
	 */
	public final static CustomCameraCommand release() {
		return new CustomCameraCommand(CameraCommandExtensions.release);
	}

	/**
	 * unlock command creator
	 */
	public final static CustomCameraCommand unlock() {
		return new CustomCameraCommand(CameraCommandExtensions.unlock);
	}

	/**
	 * lock command creator
	 */
	public final static CustomCameraCommand lock() {
		return new CustomCameraCommand(CameraCommandExtensions.lock);
	}

	/**
	 * reconnect command creator
	 * @throws IOException 
	 */
	public final static CustomCameraCommand reconnect() throws IOException {
		// Building the command does no camera work; an IOException during execute is reported as a
		// CameraError result.
		return new CustomCameraCommand(CameraCommandExtensions.reconnect);
	}

	/**
	 * setPreviewDisplay command creator
	 * @throws IOException 
	 */
	public final static CustomCameraCommand setPreviewDisplay(SurfaceHolder holder) throws IOException {
		// As with reconnect, a failure setting the display shows up as a CameraError from execute.
		final CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setPreviewDisplay);
		res.setHolder(holder);
		return res;
	}

	/**
	 * startPreview command creator
	 */
	public final static CustomCameraCommand startPreview() {
		return new CustomCameraCommand(CameraCommandExtensions.startPreview);
	}

	/**
	 * stopPreview command creator
	 */
	public final static CustomCameraCommand stopPreview() {
		return new CustomCameraCommand(CameraCommandExtensions.stopPreview);
	}

	/**
	 * setPreviewCallback command creator
	 */
	public final static CustomCameraCommand setPreviewCallback(Camera.PreviewCallback cb) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setPreviewCallback);
		res.setPrevCallback(cb);
		return res;
	}

	/**
	 * setOneShotPreviewCallback command creator
	 */
	public final static CustomCameraCommand setOneShotPreviewCallback(Camera.PreviewCallback cb) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setOneShotPreviewCallback);
		res.setPrevCallback(cb);
		return res;
	}

	/**
	 * setPreviewCallbackWithBuffer command creator
	 */
	public final static CustomCameraCommand setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setPreviewCallbackWithBuffer);
		res.setPrevCallback(cb);
		return res;
	}

	/**
	 * addCallbackBuffer command creator
	 */
	public final static CustomCameraCommand addCallbackBuffer(final byte[] callbackBuffer) {
		// The array is stored as given and handed to camera.addCallbackBuffer on execute.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.addCallbackBuffer);
		res.setCallbackBuffer(callbackBuffer);
		return res;
	}

	/**
	 * autoFocus command creator
	 */
	public final static CustomCameraCommand autoFocus(Camera.AutoFocusCallback cb) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.autoFocus);
		res.setAutoFocusCallback(cb);
		return res;
	}

	/**
	 * cancelAutoFocus command creator
	 */
	public final static CustomCameraCommand cancelAutoFocus() {
		return new CustomCameraCommand(CameraCommandExtensions.cancelAutoFocus);
	}

	/**
	 * takePicture3p command creator
	 */
	public final static CustomCameraCommand takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		// Fills the three callbacks read by the takePicture3p branch; postview stays null.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.takePicture3p);
		res.setShutter(shutter);
		res.setRaw(raw);
		res.setJpeg(jpeg);
		return res;
	}

	/**
	 * takePicture4p command creator
	 */
	public final static CustomCameraCommand takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
			Camera.PictureCallback jpeg) {
		// Fills all four callbacks for the takePicture4p branch.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.takePicture4p);
		res.setShutter(shutter);
		res.setRaw(raw);
		res.setPostview(postview);
		res.setJpeg(jpeg);
		return res;
	}

	/**
	 * startSmoothZoom command creator
	 */
	public final static CustomCameraCommand startSmoothZoom(int npos) {
		// npos is stored in value and passed unchanged to startSmoothZoom.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.startSmoothZoom);
		res.setValue(npos);
		return res;
	}

	/**
	 * stopSmoothZoom command creator
	 */
	public final static CustomCameraCommand stopSmoothZoom() {
		return new CustomCameraCommand(CameraCommandExtensions.stopSmoothZoom);
	}

	/**
	 * setDisplayOrientation command creator
	 */
	public final static CustomCameraCommand setDisplayOrientation(int ndeg) {
		// ndeg is stored in degrees and passed unchanged to setDisplayOrientation.
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setDisplayOrientation);
		res.setDegrees(ndeg);
		return res;
	}

	/**
	 * setZoomChangeListener command creator
	 */
	public final static CustomCameraCommand setZoomChangeListener(Camera.OnZoomChangeListener listener) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setZoomChangeListener);
		res.setOnZoomChangeListener(listener);
		return res;
	}

	/**
	 * setErrorCallback command creator
	 */
	public final static CustomCameraCommand setErrorCallback(Camera.ErrorCallback cb) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setErrorCallback);
		res.setErrCallback(cb);
		return res;
	}

	/**
	 * setParameters command creator
	 */
	public static CustomCameraCommand setParameters(Camera.Parameters params) {
		CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setParameters);
		res.setParams(params);
		return res;
	}

	/**
	 * getParameters command creator
	 */
	public static CustomCameraCommand getParameters() {
		return new CustomCameraCommand(CameraCommandExtensions.getParameters);
	}

	/**
	 * setPreviewTexture11 command creator
	 */
	public final static CustomCameraCommand setPreviewTexture(CameraPreviewHolder<?> surfaceTexture11) {
		// Sets the texture only; the preview is not started and execute returns null.
		final CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setPreviewTexture11);
		res.setSurfaceTexture(surfaceTexture11);
		return res;
	}

	/**
	 * setPreviewTextureAndStart command creator
	 */
	public final static CustomCameraCommand setPreviewTextureAndStartPreview(CameraPreviewHolder<?> surfaceTexture) {
		// Shares the surfaceTexture slot with setPreviewTexture but selects the branch that also
		// starts the preview.
		final CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setPreviewTextureAndStart);
		res.setSurfaceTexture(surfaceTexture);
		return res;
	}

	/**
	 * setFaceDetectionListener14 command creator
	 */
	public final static CustomCameraCommand setFaceDetectionListener(Object listener14) {
		final CustomCameraCommand res = new CustomCameraCommand(CameraCommandExtensions.setFaceDetectionListener14);
		res.setFaceDetectionL(listener14);
		return res;
	}

	/**
	 * startFaceDetection14 command creator
	 */
	public final static CustomCameraCommand startFaceDetection() {
		return new CustomCameraCommand(CameraCommandExtensions.startFaceDetection14);
	}

	/**
	 * stopFaceDetection14 command creator
	 */
	public final static CustomCameraCommand stopFaceDetection() {
		return new CustomCameraCommand(CameraCommandExtensions.stopFaceDetection14);
	}

	/**
	 * This factory and those after it carry no arguments; execute only returns the matching
	 * CameraCommandTypes value.
	 */
	public final static CustomCameraCommand prepare() {
		return new CustomCameraCommand(CameraCommandExtensions.PREPARE);
	}

	public final static CustomCameraCommand stopCamera() {
		return new CustomCameraCommand(CameraCommandExtensions.STOP_CAMERA);
	}

	public final static CustomCameraCommand switchCamera() {
		return new CustomCameraCommand(CameraCommandExtensions.SWITCH_CAMERA);
	}

	public final static CustomCameraCommand checkCameraErrors() {
		return new CustomCameraCommand(CameraCommandExtensions.CHECK_ERRORS);
	}

	public final static CustomCameraCommand relaseCheckCameraErrors() {
		return new CustomCameraCommand(CameraCommandExtensions.RELEASE_CHECK_ERRORS);
	}

	public static CustomCameraCommand setCameraCollorEffect() {
		return new CustomCameraCommand(CameraCommandExtensions.SET_CAMERA_COLLOR_EFFECT);
	}

	public static CustomCameraCommand setCameraFlashlightMode() {
		return new CustomCameraCommand(CameraCommandExtensions.SET_FLASHLIGHT_MODE);
	}

	public static CustomCameraCommand setCameraPreviewSize() {
		return new CustomCameraCommand(CameraCommandExtensions.SET_PREVIEW_SIZE);
	}

	public static CustomCameraCommand updateDisplayOrientation() {
		return new CustomCameraCommand(CameraCommandExtensions.UPDATE_DISPLAY_ORIENTATION);
	}
}
