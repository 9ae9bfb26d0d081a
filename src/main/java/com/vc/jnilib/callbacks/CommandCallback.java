/*
 * Turns remote-control commands from the native layer into local actions. Expert-mode and target
 * commands vibrate the device and post EventBus events, rotation only posts an event, and
 * camera-flash commands go straight to SDLHelper. Each handler logs the sender and arguments at
 * debug level and otherwise ignores the sender id.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.vc.app.App;
import com.vc.gui.logic.opengl.sdl.SDLHelper;
import com.vc.intent.EventCentrateImage;
import com.vc.intent.EventExpertMode;
import com.vc.intent.EventRotateDevice;
import com.vc.interfaces.IVibrationManager;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.ICommandCallback;

import de.greenrobot.event.EventBus;

public class CommandCallback extends ContextWrapper implements
		IClassRegisterTag, ICommandCallback {
	private static final String TAG = CommandCallback.class.getSimpleName();

	public CommandCallback(Context base) {
		super(base);
	}

	@Override
	public String getTag() {
		return "com.trueconf.videochat.VSJActivityCommandHelper";
	}

	@Override
	public void OnCommandExpertMode(String fromPeerId, boolean enable) {
		Log.d(TAG, "OnCommandExpertMode From peerId " + fromPeerId + " Enable " + enable);
		if (enable) {
			// Enabling and disabling use distinct vibration types; EventExpertMode is posted after
			// either one with the flag unchanged.
			App.getManagers().getHardware().getVibrationManager().vibrate(IVibrationManager.VibrationType.EXPERT_MODE_ON);
		} else {
			App.getManagers().getHardware().getVibrationManager().vibrate(IVibrationManager.VibrationType.EXPERT_MODE_OFF);
		}
		EventBus.getDefault().post(new EventExpertMode(enable));
	}

	@Override
	public void OnCommandRotate(String fromPeerId, int angle) {
		Log.d(TAG, "OnCommandRotate From peerId " + fromPeerId + " Angle " + angle);
		EventBus.getDefault().post(new EventRotateDevice(angle));
	}

	@Override
	public void OnCommandCameraFlash(String fromPeerId, boolean enable) {
		Log.d(TAG, "OnCommandCameraFlash From peerId " + fromPeerId + " Flash " + enable);
		if (enable) {
			// Flash is toggled through an SDL command message with a zero argument instead of an
			// EventBus event.
			SDLHelper.sendMessage(SDLHelper.SDLCommand.CMD_CAMERA_FLASH_ON, 0);
		} else {
			SDLHelper.sendMessage(SDLHelper.SDLCommand.CMD_CAMERA_FLASH_OFF, 0);
		}
	}

	@Override
	public void OnCommandShowTarget(String fromPeerId, int centerX,	int centerY) {
		Log.d(TAG, "OnCommandShowTarget From peerId " + fromPeerId + " Target [x=" + centerX + " y=" + centerY);
		// The device vibrates before EventCentrateImage is posted, and the centre coordinates pass
		// through unchanged.
		App.getManagers().getHardware().getVibrationManager().vibrate(IVibrationManager.VibrationType.CENTRATE_MODE);
		EventBus.getDefault().post(new EventCentrateImage(centerX, centerY));
	}
}
