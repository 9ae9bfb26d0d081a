/*
 * Declares a command-driven camera controller: callers submit CustomCameraCommand tasks, can clear
 * pending tasks first, check idleness, switch the default camera and read Camera parameters.
 */
package com.vc.interfaces;

import android.hardware.Camera;

import com.vc.hwlib.video.CustomCameraCommand;

public interface ICameraManager {

    boolean isIdle();

    void clearTasksAndRunCommand(CustomCameraCommand cameraCommand);

    void clearTasks();

    void runCommand(CustomCameraCommand cameraCommand);

    void changeDefaultCamera();

    int getUsedCameraId();

    Camera.Parameters getCameraParams();

    void setFlashlightMode(String flashlightMode);
}
