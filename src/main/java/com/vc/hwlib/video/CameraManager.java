/*
 * Owns the device camera through the legacy android.hardware.Camera API and runs each operation as
 * a queued CustomCameraCommand on one static background HandlerThread. Callers enqueue commands
 * with runCommand or clearTasksAndRunCommand. CameraRunnable drains the queue, executes each
 * command against mCamera, and maps CameraCommandTypes results to open, stop, switch, effect,
 * flash, orientation and error-collection actions. Opening runs prepare, then stopCapture,
 * startCamera and runPreview, which configures the camera from its supported values and stores the
 * chosen preview parameters in an AtomicReference shared with CameraDataHandler. After each drain
 * an EventCameraTaskFinished is posted on EventBus.
 */
package com.vc.hwlib.video;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.data.CameraError;
import com.vc.data.enums.CameraCommandTypes;
import com.vc.intent.EventCameraTaskFinished;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.observer.OnCameraErrorsCheckFinished;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every camera call is posted to one background HandlerThread, so queued commands run one after
 * another and in order. mCamera is touched only from that thread.
 */
@SuppressWarnings("deprecation") public class CameraManager implements ICameraManager {
  private static final String TAG = CameraManager.class.getSimpleName();

  private static final boolean RUN_IN_UI_THREAD = false;
  private static final boolean PRINT_LOG = false;

  /**
   * Static, so all instances share one camera thread and, through mCameraHandler, one command
   * queue.
   */
  private static final HandlerThread mCameraExecutor =
      new HandlerThread("CameraThread");

  private static Handler mCameraHandler;
  /**
   * Static and thread-safe: commands may be added from any thread and are polled only by
   * cameraRunnable on the camera thread.
   */
  private static ConcurrentLinkedQueue<CustomCameraCommand> customCommandsQueue =
      new ConcurrentLinkedQueue<>();

  /**
   * Rotation in degrees (0, 90, 180 or 270) last computed by setDisplayOrientation; the same
   * object is shared with cameraDataHandler.
   */
  private final AtomicInteger mDisplayOrientation = new AtomicInteger(0);
  /**
   * Holds the selected preview size and format, INVALID until runPreview selects valid ones. The
   * same reference is handed to cameraDataHandler, so it sees each new selection without extra
   * calls.
   */
  private final AtomicReference<CameraPreviewParameters> mCameraPreviewParameters =
      new AtomicReference<>(CameraPreviewParameters.INVALID);
  private final CameraDataHandler cameraDataHandler = new CameraDataHandler(mCameraPreviewParameters,
      mDisplayOrientation);
  private final Runnable cameraRunnable = new CameraRunnable();
  private static Camera mCamera;
  /**
   * Initialized from getDefaultCameraId during field setup, so the preference holder must already
   * be reachable through App when a CameraManager is built.
   */
  private final AtomicInteger mCameraId = new AtomicInteger(getDefaultCameraId());
  private final AtomicBoolean mCameraPreviewRunned = new AtomicBoolean(false);
  /**
   * True while CameraRunnable is draining the queue; isIdle reads it together with the queue.
   */
  private final AtomicBoolean mCommandRunTimeNow = new AtomicBoolean(false);
  private final AtomicBoolean mWaitForCameraStart = new AtomicBoolean(false);
  /**
   * While true, saveError collects errors into cameraErrorsList. CHECK_ERRORS sets it and
   * RELEASE_CHECK_ERRORS clears it.
   */
  private final AtomicBoolean checkErrors = new AtomicBoolean(false);
  private final AtomicBoolean mIsFrontCameraRunned = new AtomicBoolean(false);
  private final AtomicBoolean mIsSupportVideoFlashMode = new AtomicBoolean(false);
  /**
   * Set after a successful PREPARE so that later PREPARE results in the same drain do not reopen
   * the camera. STOP_CAMERA clears it, and so does the end of each drain.
   */
  private final AtomicBoolean mClearPreviewStart = new AtomicBoolean(false);
  private final AtomicReference<String> mCameraColorEffect = new AtomicReference<>();
  private final AtomicReference<String> mCameraFlashlightMode = new AtomicReference<>();
  private final AtomicReference<VideoSize> mCameraPreviewSize = new AtomicReference<>();
  private final AtomicReference<CameraPreviewHolder<?>> surfaceHolder = new AtomicReference<>();
  private final AtomicReference<ArrayList<CameraError>> cameraErrorsList =
      new AtomicReference<>(new ArrayList<CameraError>());
  private final AtomicReference<OnCameraErrorsCheckFinished> cameraErrorsCheckFinishedCallback =
      new AtomicReference<>();

  public CameraManager() {
    // Starts the shared thread and binds the static handler to its looper. handleCommands needs
    // mCameraHandler, so commands can only be posted after construction.
    mCameraExecutor.start();
    mCameraHandler = new Handler(mCameraExecutor.getLooper());
  }

  /**
   * @return Опеределяем по опыту какая камера выбрана по умолчанию для видеочата
   */
  public int getDefaultCameraId() {
    // Scans camera indices in order and stops at the first whose facing matches: back when the
    // cardboard preference is on, front otherwise. If none matches, id ends as the last index
    // scanned; with zero cameras it stays -1. Example: index 0 back, index 1 front, cardboard off:
    // index 0 fails, index 1 matches, result 1.
    int id = -1;
    int facing = getIsFrontCameraForCardboard() ? Camera.CameraInfo.CAMERA_FACING_BACK
        : Camera.CameraInfo.CAMERA_FACING_FRONT;

    boolean found = false;
    for (int i = 0, count = CameraInfoHelper.getNumberOfCameras();
        i < count && !found; i++) {
      id = i;
      if (CameraInfoHelper.getCameraFacing(i) == facing) {
        found = true;
      } else {
        found = false;
      }
    }
    return id;
  }

  public int getCameraId() {
    return mCameraId.get();
  }

  private boolean startCamera() {
    int cameraID = mCameraId.get();
    boolean success = false;
    try {
      // If opening throws, mCamera keeps whatever it held before. That is null when called through
      // prepare, because stopCapture clears it, so the null check below also covers a failed open.
      mCamera = OpenCameraHelper.openCamera(cameraID);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (mCamera == null) {
      success = false;
    } else {
      // Preview setup uses the parameters read from the camera just opened, and its result becomes
      // this method's result.
      success = runPreview(mCamera.getParameters());
    }

    return success;
  }

  //Просто получим параметры камеры и освободим её.
  private Camera.Parameters startStopCameraForParams() {
    int cameraID = getCameraId();
    Camera camera;
    try {
      // Opens the camera only to read its parameters, then releases it. Returns null if opening
      // fails. This uses a local camera, not the shared mCamera field.
      camera = OpenCameraHelper.openCamera(cameraID);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    Camera.Parameters result = null;
    if (camera == null) {
      result = null;
    } else {
      result = camera.getParameters();
      camera.release();
    }
    return result;
  }

  private boolean runPreview(Camera.Parameters cameraParameters) {
    try {
      if (App.getConfig().isDebug) {
        String message = CameraInfoHelper.dumpParameters(cameraParameters);

        TraceHelper.print("camera parameters: " + message);
      }

      boolean success = false;

      // Called before parameter selection because it also refreshes mIsFrontCameraRunned, which
      // the next call reads.
      Camera.CameraInfo info = getCameraInfo();

      CameraPreviewParameters params =
          selectCameraPreviewParameters(cameraParameters, mIsFrontCameraRunned.get());

      if (params.isValid()) {
        if (App.getConfig().isDebug) {
          String message = CameraInfoHelper.dumpParameters(cameraParameters);
          Log.i(TAG, "camera parameters valid: " + message);
        }
        List<int[]> fpslist = cameraParameters.getSupportedPreviewFpsRange();

        int fps_min = 0;
        int fps_max = 0;

        int sel_fps_min = 0;
        int sel_fps_max = 0;

        int selected_fps_idx = -1;
        int dt = -1;

        // Picks the range with the highest maximum fps and, among ties, the narrowest span. The
        // first entry with a positive maximum always replaces the initial zero. Example: for
        // [15000,30000], [30000,30000], [7000,24000], index 0 is taken first (max 30000, span
        // 15000). Index 1 replaces it (same max, span 0). Index 2 has a lower max and is ignored,
        // so 30000..30000 is set.
        for (int j = 0; j < fpslist.size(); j++) {
          int l_fps_min = (fpslist.get(j)[0]);
          int l_fps_max = (fpslist.get(j)[1]);

          if (l_fps_max > fps_max) {
            fps_min = l_fps_min;
            fps_max = l_fps_max;
            dt = fps_max - fps_min;
            sel_fps_min = fps_min;
            sel_fps_max = fps_max;
            selected_fps_idx = j;
          } else if (l_fps_max == fps_max) {
            if (l_fps_max - l_fps_min < dt) {
              fps_min = l_fps_min;
              fps_max = l_fps_max;
              dt = fps_max - fps_min;
              sel_fps_min = fps_min;
              sel_fps_max = fps_max;
              selected_fps_idx = j;
            }
          }
        }

        //устанавливаем диапазон FPS.
        if (-1 != selected_fps_idx 
            && (sel_fps_max > 0) && (sel_fps_min > 0)) {
          String rangeData =
              "camera fps range: " + fpslist.get(selected_fps_idx)[0] + ".."
                  + fpslist.get(selected_fps_idx)[1];
          cameraParameters.setPreviewFpsRange(fpslist.get(selected_fps_idx)[0],
              fpslist.get(selected_fps_idx)[1]);
        }

        List<String> flashParams = cameraParameters.getSupportedFlashModes();

        //--------------------------------- Anti-banding for camera
        List<String> antiBandingParams = cameraParameters.getSupportedAntibanding();
        // Antibanding is set only when the preference is not the "not used" string and the camera
        // lists that exact value among its supported modes.
        boolean isAntiBandingInSettings = isUseAntibandingFromSetting();
        if (antiBandingParams != null) {
          if (isAntiBandingInSettings) {
            if (antiBandingParams.contains(getPreferenceHolder().getAntibandingParam())) {
              cameraParameters.setAntibanding(getPreferenceHolder().getAntibandingParam());
            }
          }
        }

        //-------------- camera flash mode ----------------
        boolean isSupportVideoFlashMode = false;

        // Records torch support so that isSupportVideoFlash can answer callers without touching
        // the camera.
        if (flashParams != null && flashParams.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
          isSupportVideoFlashMode = true;
        } else {
          isSupportVideoFlashMode = false;
        }

        mIsSupportVideoFlashMode.set(isSupportVideoFlashMode);

        //Устанавливаем разрешение и формат.
        cameraParameters.setPreviewSize(params.cameraImageSize.width,
            params.cameraImageSize.height);
        cameraParameters.setPreviewFormat(params.cameraImageFormat);

        //-------------- camera flash mode ----------------
        String cameraFlashlightMode = mCameraFlashlightMode.get();
        if (cameraFlashlightMode != null && flashParams != null
            && flashParams.contains(cameraFlashlightMode)) {
          cameraParameters.setFlashMode(cameraFlashlightMode);
        }

        if (App.getConfig().isDebug) {
          String message = CameraInfoHelper.dumpParameters(cameraParameters);
          Log.i(TAG, "set camera parameters: " + message);
        }

        mCamera.setParameters(cameraParameters);
        cameraDataHandler.initCameraBuffer(mCamera);

        setDisplayOrientation(info);
        CameraPreviewHolder<?> holder = surfaceHolder.get();

        // cameraDataHandler receives both the buffered preview frames and camera errors, so it is
        // registered for both callbacks.
        mCamera.setPreviewCallbackWithBuffer(cameraDataHandler);
        mCamera.setErrorCallback(cameraDataHandler);

        // success becomes true only when a holder is registered, the holder accepts the selected
        // size, and starting the preview returns true. In addition, the orientation just applied
        // must still equal a fresh computation, which can differ if the display rotated in
        // between. With no holder, or with an unusable one that only gets its aspect ratio
        // updated, success stays false.
        if (holder != null) {
          if (holder.isUsable(mCameraPreviewParameters.get().cameraImageSize)) {
            Object result = CustomCameraCommand.setPreviewTextureAndStartPreview(holder)
                .execute(mCamera);

            if ((Boolean) result) {
              if (mDisplayOrientation.get() == getPreviewRotation(info)) {
                success = true;
              } else {
                success = false;
              }
            } else {
              success = false;
            }
          } else {
            holder.updateAspectRatio();
          }
        }

        // A false result leaves mWaitForCameraStart set, so callers can tell that the preview has
        // not started yet. mCameraPreviewRunned mirrors the result.
        mWaitForCameraStart.set(!success);
        mCameraPreviewRunned.set(success);
        if (App.getConfig().isDebug) {
          Log.i(TAG, "startPreview. Successfully = " + success);
        }
      } else {
        // Invalid parameters only record an error, and only while collection is enabled. The
        // method then returns false without changing mWaitForCameraStart.
        String message = "invalid parameters = " + params;
        CameraError err = new CameraError("startCamera");
        err.setErrorText(message);
        saveError(err);
      }

      return success;
    } catch (Exception e) {
      // Any exception marks the preview as not running and still waiting to start. The opened
      // camera stays in mCamera until the next stopCapture.
      e.printStackTrace();
      mWaitForCameraStart.set(true);
      mCameraPreviewRunned.set(false);
      return false;
    }
  }

  //-------------------------------------------------------------------
  private void setDisplayOrientation(Camera.CameraInfo info) {
    int degrees = getPreviewRotation(info);
    if (mCamera != null) {
      mCamera.setDisplayOrientation(degrees);
    }
    // The value is stored even when mCamera is null, so runPreview's later comparison uses the
    // latest computed rotation.
    mDisplayOrientation.set(degrees);
  }

  private int getPreviewRotation(Camera.CameraInfo info) {
    int result = 0;

    // When this preference is off, the rotation is always 0 and the display rotation is not read.
    if (isNeedCameraDataRotation()) {
      WindowManager windowManager =
          (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
      int rotation = windowManager.getDefaultDisplay().getRotation();
      int degrees = 0;
      switch (rotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
      }
      // Front cameras mirror the image, so their sum is negated. Example: a front camera with
      // sensor orientation 270 and display rotation 0 gives 270, then (360-270)%360 = 90. A back
      // camera with orientation 90 and display rotation 90 gives (90-90+360)%360 = 0.
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = (info.orientation + degrees) % 360;
        result = (360 - result) % 360; // compensate the mirror
      } else { // back-facing
        result = (info.orientation - degrees + 360) % 360;
      }

      if (App.getConfig().isDebug) {
        Log.i(TAG, "getDisplayOrientation " + result + " camera "
            + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FRONT" : "BACK")
            + " camera orientation " + info.orientation + " display rotation " + degrees);
      }
    } else {
      result = 0;
    }
    return result;
  }

  //-------------------------------------------------------------------

  private Camera.CameraInfo getCameraInfo() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    // Queries the current id without opening the camera, and refreshes mIsFrontCameraRunned as a
    // side effect.
    Camera.getCameraInfo(mCameraId.get(), info);
    mIsFrontCameraRunned.set(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
    return info;
  }

  private CameraPreviewParameters selectCameraPreviewParameters(Camera.Parameters parameters,
      boolean useFrontCamera) {
    CameraPreviewParameters params;

    // A null parameter set returns INVALID without changing the stored preview parameters.
    if (parameters == null) {
      params = CameraPreviewParameters.INVALID;
    } else {

      // Format and size both come from native selection over the values the camera supports.
      int format = CameraParametersHelper.getMostAppropriateFormat(parameters);
      List<VideoSize> sizes = CameraParametersHelper.getVideoSizeList(parameters);
      VideoSize videoSize = CameraParametersHelper.getMostAppropriateSize(sizes);

      CameraPreviewParameters oldParams = mCameraPreviewParameters.get();

      // Оставляем прежний размер, если камера его поддерживает
      boolean useLastSize =
          oldParams.isValid() && sizes.contains(oldParams.cameraImageSize);

      if (useLastSize) {
        videoSize = oldParams.cameraImageSize;
      }

      params = new CameraPreviewParameters(videoSize, format, useFrontCamera);
      // Published before runPreview applies it, so cameraDataHandler and
      // getCameraPreviewParameters see the new choice even if starting the preview later fails.
      mCameraPreviewParameters.set(params);
    }

    return params;
  }

  public CameraDataHandler getCameraDataHandler() {
    return cameraDataHandler;
  }

  private boolean prepare() {
    // Always closes the current camera before opening one, which makes prepare the reopen path
    // that switchCamera also uses.
    stopCapture();
    boolean result = startCamera();
    return result;
  }

  private void switchCamera(int id) {
    // The id is stored first because startCamera reads mCameraId.
    mCameraId.set(id);
    prepare();
  }

  private void stopCapture() {
    // Stopping and releasing are tried separately, so a failure in stopPreview still lets release
    // run. If both fail, only the release error is kept.
    CameraError err = null;
    if (mCamera != null) {
      try {
        mCamera.stopPreview();
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.setErrorCallback(null);
      } catch (Exception e) {
        e.printStackTrace();
        err = new CameraError("stopCapture");
        err.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
      }
      try {
        mCamera.release();
      } catch (Exception e) {
        e.printStackTrace();
        err = new CameraError("stopCapture");
        err.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
      }
    }
    // Cleared even if release threw, so later commands see no camera.
    mCamera = null;

    mCameraPreviewRunned.set(false);
    saveError(err);
  }

  private void saveError(CameraError err) {
    // Errors are collected only between CHECK_ERRORS and RELEASE_CHECK_ERRORS, and null errors are
    // ignored.
    if (checkErrors != null && checkErrors.get()) {
      if (cameraErrorsList.get() != null && err != null) {
        cameraErrorsList.get().add(err);
      }
    }
  }

  public void setCaptureCallback(CameraPreviewHolder<?> cb) {
    surfaceHolder.set(cb);
  }

  public void setCameraCollorEffect(String collorEffect) {
    mCameraColorEffect.set(collorEffect);
  }

  @Override public void setFlashlightMode(String camerFlashlightMode) {
    mCameraFlashlightMode.set(camerFlashlightMode);
  }

  public void setCameraPreviewSize(VideoSize size) {
    mCameraPreviewSize.set(size);
  }

  public void setCameraErrorsCheckCallback(OnCameraErrorsCheckFinished cb) {
    cameraErrorsCheckFinishedCallback.set(cb);
  }

  public void runCommand(CustomCameraCommand command) {
    // The command is added before posting, so a drain already in progress may pick it up; the new
    // post covers a drain that has just finished.
    customCommandsQueue.add(command);
    if (App.getConfig().isDebug) {
      TraceHelper.print(Log.ASSERT, "new commnand " + command);
    }
    handleCommands();
  }

  public void clearTasksAndRunCommand(CustomCameraCommand command) {
    // Drops every pending command first, so this command runs next, after any command that is
    // already executing.
    clearTasks();
    customCommandsQueue.add(command);
    if (App.getConfig().isDebug) {
      TraceHelper.print(Log.ASSERT, "new commnand " + command);
    }
    handleCommands();
  }

  public boolean isIdle() {
    return customCommandsQueue.isEmpty() && !mCommandRunTimeNow.get();
  }

  public void clearTasks() {
    while (customCommandsQueue.poll() != null) ;
  }

  public CameraPreviewParameters getCameraPreviewParameters() {
    return mCameraPreviewParameters.get();
  }

  private void handleCommands() {
    // Removing before posting keeps at most one pending instance of cameraRunnable, and a single
    // run drains everything queued.
    mCameraHandler.removeCallbacks(cameraRunnable);
    mCameraHandler.post(cameraRunnable);
  }

  public boolean isWaitForCameraStart() {
    return mWaitForCameraStart.get();
  }

  public boolean isCameraPreviewRunned() {
    return mCameraPreviewRunned.get();
  }

  public void setWaitForCameraStart(boolean wait) {
    mWaitForCameraStart.set(wait);
  }

  public boolean isFrontCameraRunned() {
    return mIsFrontCameraRunned.get();
  }

  public boolean isSupportVideoFlash() {
    return mIsSupportVideoFlashMode.get();
  }

  //-------------------------------------------------------

  private class CameraRunnable implements Runnable {
    @Override public void run() {
      // Each drain processes commands until the queue is empty, including commands added while it
      // runs.
      mCommandRunTimeNow.set(true);
      CustomCameraCommand command;

      while ((command = customCommandsQueue.poll()) != null) {

        if (App.getConfig().isDebug) {
          Log.i(TAG, "exec " + command);
        }

        // Commands receive mCamera as it is, which can be null before PREPARE or after
        // STOP_CAMERA. The result decides what follows: a CameraError is stored, a
        // CameraCommandTypes value triggers the matching action below, and anything else is
        // ignored.
        Object result = command.execute(mCamera);
        if (result != null) {
          if (result instanceof CameraError) {
            //Если была ошибка при выполнении комманды
            saveError((CameraError) result);
          } else {
            if (result instanceof CameraCommandTypes) {
              switch ((CameraCommandTypes) result) {
                case PREPARE: {
                  // Once a prepare succeeds in this drain, a second open is skipped. A failed
                  // prepare leaves the flag false, so a later PREPARE retries.
                  if (!mClearPreviewStart.get()) {
                    boolean success = prepare();
                    mClearPreviewStart.set(success);
                  }
                }
                break;
                case STOP_CAMERA: {
                  mClearPreviewStart.set(false);
                  stopCapture();
                }
                break;
                case SWITCH_CAMERA: {
                  int count = CameraInfoHelper.getNumberOfCameras();
                  if (count > 0) {
                    // Cycles through camera indices. Example with two cameras: id 1 becomes
                    // (1+1)%2 = 0. With zero cameras nothing happens.
                    switchCamera((mCameraId.get() + 1) % count);
                  }
                }
                break;
                case SET_CAMERA_COLLOR_EFFECT: {
                  try {
                    // The effect is applied only when a camera is open and the camera lists the
                    // stored effect.
                    if (mCamera != null) {
                      Camera.Parameters params = mCamera.getParameters();
                      List<String> supportedColorEffectsList =
                          params.getSupportedColorEffects();
                      if (supportedColorEffectsList != null
                          && mCameraColorEffect.get() != null
                          && supportedColorEffectsList.contains(mCameraColorEffect.get())) {
                        params.setColorEffect(mCameraColorEffect.get());
                        mCamera.setParameters(params);
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                    CameraError err = new CameraError("setCameraCollorEffect");
                    err.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
                    saveError(err);
                  }
                }
                break;
                case SET_FLASHLIGHT_MODE:
                  try {
                    String cameraFlashlightMode = mCameraFlashlightMode.get();
                    // The stored mode is applied to an open camera without consulting the
                    // supported list. Any exception from setParameters is recorded as a
                    // CameraError.
                    if (mCamera != null && cameraFlashlightMode != null) {
                      Camera.Parameters params = mCamera.getParameters();
                      params.setFlashMode(cameraFlashlightMode);
                      mCamera.setParameters(params);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                    CameraError err = new CameraError("setCameraFlashlightMode");
                    err.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
                    saveError(err);
                  }
                  break;
                case CHECK_ERRORS: {
                  try {
                    // Starting a check clears earlier errors, so the report covers only what
                    // happens until RELEASE_CHECK_ERRORS.
                    cameraErrorsList.get().clear();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  checkErrors.set(true);
                }
                break;
                case RELEASE_CHECK_ERRORS: {
                  checkErrors.set(false);
                  // Collection stops first. The errors are then cloned into a new list, so the
                  // callback gets its own copies.
                  ArrayList<CameraError> list = new ArrayList<>();

                  try {
                    ArrayList<CameraError> listArray = cameraErrorsList.get();

                    for (Iterator<CameraError> iterator = listArray.iterator();
                        iterator.hasNext(); ) {
                      CameraError err = (CameraError) iterator.next();
                      list.add((CameraError) err.clone());
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }

                  // The callback runs on the app handler only when at least one error was
                  // collected. It is cleared after one call, so each registration is reported at
                  // most once.
                  if (list != null && list.size() > 0) {
                    final ArrayList<CameraError> errors = list;
                    App.getHandler().post(new Runnable() {
                      @Override public void run() {
                        OnCameraErrorsCheckFinished cb =
                            cameraErrorsCheckFinishedCallback.get();
                        if (cb != null) {
                          cb.onCameraErrorsCheckFinished(errors);
                          cameraErrorsCheckFinishedCallback.set(null);
                        }
                      }
                    });
                  }
                }
                break;
                case UPDATE_DISPLAY_ORIENTATION: {
                  // Orientation is reapplied only while a preview is running.
                  if (mCameraPreviewRunned.get()) {
                    setDisplayOrientation(getCameraInfo());
                  }
                }
                break;
                default:
                  break;
              }
            }
          }
        }
      }

      // Both flags are reset, and one EventCameraTaskFinished is posted per drain rather than per
      // command.
      mCommandRunTimeNow.set(false);
      mClearPreviewStart.set(false);
      EventBus.getDefault().post(new EventCameraTaskFinished());
    }
  }

  //Настройки
  public boolean isNeedCameraDataRotation() {
    return App.getManagers().getData().getPreferenceHolder().isUseCameraSetDisplayOrientation();
  }

  public void changeDefaultCamera() {
    // Recomputes the id from the current cardboard preference. The camera in use changes only on
    // the next PREPARE or switch.
    mCameraId.set(this.getDefaultCameraId());
  }

  public int getUsedCameraId() {
    return mCameraId.get();
  }

  @Override public Camera.Parameters getCameraParams() {
    // Opens and releases a separate camera on the calling thread, outside the command queue.
    return startStopCameraForParams();
  }

  //------------------
  private IPreferenceHolder getPreferenceHolder() {
    return App.getManagers().getData().getPreferenceHolder();
  }

  private boolean isUseAntibandingFromSetting() {
    // Antibanding counts as configured whenever the preference differs from the "not used" string
    // resource.
    return !App.getAppContext().getString(R.string.pr_msg_not_used)
        .equals(getPreferenceHolder().getAntibandingParam());
  }

  private boolean getIsFrontCameraForCardboard() {
    return App.getManagers().getData().getPreferenceHolder().isUseCardBoard();
  }
  //------------------
}
