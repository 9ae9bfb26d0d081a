/*
 * Implements IAudioManager with no behavior: every setter and lifecycle method does nothing and
 * every getter returns a fixed neutral value. Callers therefore see no microphone, no headset, no
 * native audio and an idle device. One shared instance is handed out through getInstance.
 */
package com.vc.security;

import android.media.AudioManager;

import com.vc.data.enums.AudioDeviceState;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.HeadsetType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.audio.AudioDevicesManager;
import com.vc.interfaces.IAudioManager;

import java.util.ArrayList;
import java.util.List;

public class AudioManagerFake implements IAudioManager {

	/**
	 * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
	 * creation of the single instance without locking.
	 */
	private static class SingletonHolder {
		public static final AudioManagerFake HOLDER_INSTANCE = new AudioManagerFake();
	}

	public static AudioManagerFake getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	@Override
	public void initNativeAudio(AudioRenderType audioRenderType) {
	}

	@Override
	public String getBuiltInEchoCancellationProperty() {
		// Returns an empty property string, in line with isBuiltInEchoCancellation returning
		// false.
		return "";
	}

	@Override
	public void initNativeAudio(AudioRenderType audioRenderType, boolean checkEchoCancelAvailable) {
	}

	@Override
	public void hardwareAudioRenderAcquire() {
	}

	@Override
	public void hardwareAudioRenderRelease() {
	}

	@Override
	public void hardwareAudioCaptureAcquire() {
	}

	@Override
	public void hardwareAudioCaptureRelease() {
	}

	@Override
	public boolean getMicrophoneState() {
		return false;
	}

	@Override
	public void setMicrophoneState(boolean microphoneState) {
	}

	@Override
	public void onAudioRecordingFrequencyChanged(int framefreq) {
	}

	@Override
	public void onAudioPlayerFrequencyChanged(int origbufPlay) {
	}

	@Override
	public void setWiredHeadset(HeadsetType headsetType) {
	}

	@Override
	public void setBtHeadset(HeadsetType deviceType) {
	}

	@Override
	public void scoStateChanged(int state) {
	}

	@Override
	public int getRingerMode() {
		// Always normal, because any earlier setRingerMode call is ignored.
		return AudioManager.RINGER_MODE_NORMAL;
	}

	@Override
	public AudioDevicesManager.AudioSelectInfo getAudioSelectInfo() {
		// A new info object, with both headset types NONE and false, is built on each call.
		return new AudioDevicesManager.AudioSelectInfo(HeadsetType.NONE, HeadsetType.NONE, false);
	}

	@Override
	public boolean isAudioHeadSetPresents() {
		return false;
	}

	@Override
	public void switchAudio() {
	}

	@Override
	public void setRingerMode(int ringerMode) {
	}

	@Override
	public AudioDeviceState getAudioDeviceState() {
		return AudioDeviceState.IDLE;
	}

	@Override
	public void setFaceProximity(boolean isClose) {
	}

	@Override
	public AudioOutDevice getAudioOut() {
		// Reports the quiet speaker as the current output even though the list below offers no
		// output devices.
		return AudioOutDevice.QUIET_SPEAKER;
	}

	@Override
	public List<AudioOutDevice> getEnableAudioOutDevices() {
		// Returns a fresh empty list on each call, so a caller may modify it without affecting
		// later results.
		return new ArrayList<>(0);
	}

	@Override
	public boolean isSwitchAudioAvailable() {
		return false;
	}

	@Override
	public void setAudioTask(AudioTask audioTask) {
	}

	@Override
	public void releaseAudioTask() {
	}

	@Override
	public void runAudioTask() {
	}

	@Override
	public void setHeadsetStates(HeadsetType wiredHeadset, HeadsetType btHeadset) {
	}

	@Override
	public boolean isBuiltInEchoCancellation() {
		return false;
	}

	@Override
	public boolean isLineBad() {
		return false;
	}

	@Override
	public boolean isNativeAudio() {
		return false;
	}

}
