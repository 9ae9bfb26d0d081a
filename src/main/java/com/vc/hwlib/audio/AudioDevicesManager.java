/*
 * Keeps the chosen audio output route, moves the platform AudioManager into and out of that route,
 * and stores the sample rates for the player and the recorder. startAudioDevice moves the state
 * IDLE → RUNNING → RUNNED and stopAudioDevice moves it RUNNED → STOPPING → IDLE, each step by
 * compare-and-set, so starts and stops must alternate or an IllegalStateException is thrown.
 * Changing the route needs IDLE, and the frequency setters are refused while running or stopping.
 * Route selection walks down the AudioOutDevice order from the current device and tests each
 * candidate against an AudioSelectInfo snapshot of the connected headsets and face proximity.
 * Start and stop do nothing while the use-devices policy is off.
 */
package com.vc.hwlib.audio;

import android.media.AudioManager;

import com.vc.app.App;
import com.vc.data.enums.AudioDeviceState;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.HeadsetType;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.log.TraceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AudioDevicesManager {
	private static final boolean CHANGE_VOLUME = false;
	
	private static final int UNKNOWN_FREQUENCY = -1;
	private final static String TAG = AudioDevicesManager.class.getSimpleName();
	private final static boolean PRINT_LOG = false;
	
	/**
	 * False until setUseDevicesPolicy(true), so startAudioDevice and stopAudioDevice return early
	 * and leave the state untouched.
	 */
	private final AtomicBoolean mUseDevices = new AtomicBoolean(false);
	
	/**
	 * Both rates hold -1 until a setter stores a value, and the getters return it unchanged.
	 */
	private final AtomicInteger mAudioRecorderFrequency = new AtomicInteger(UNKNOWN_FREQUENCY);
	private final AtomicInteger mAudioPlayerFrequency = new AtomicInteger(UNKNOWN_FREQUENCY);
	private final AtomicInteger mVolume = new AtomicInteger(0);
	private final AtomicReference<AudioOutDevice> mAudioOutDevice =  new AtomicReference<AudioOutDevice>(AudioOutDevice.SPEAKERPHONE);
	private final AtomicReference<AudioDeviceState> mAudioDeviceState = new AtomicReference<AudioDeviceState>(AudioDeviceState.IDLE);
	
	/**
	 * The same listener instance is passed to requestAudioFocus and abandonAudioFocus, so the
	 * abandon call matches the earlier request.
	 */
	AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // focus changes are ignored
        }
    };
    
    void printAmInfo(AudioManager am) {
		boolean bluetoothA2dp = am.isBluetoothA2dpOn();
		boolean bluetoothScoOffCall = am.isBluetoothScoAvailableOffCall();
		boolean bluetoothSco = am.isBluetoothScoOn();
		boolean micMute = am.isMicrophoneMute();
		boolean musicActive = am.isMusicActive();
		boolean speaker = am.isSpeakerphoneOn();
		TraceHelper.print("isBluetoothA2dpOn = " + bluetoothA2dp + " isBluetoothScoAvailableOffCall = " + bluetoothScoOffCall + " isBluetoothScoOn = " + bluetoothSco + " isMicrophoneMute = " + micMute + " isMusicActive = " + musicActive + " isSpeakerphoneOn = "+ speaker);
    }
	
    /**
     * The requested device is stored first. If it is not enabled for the given info, the walk in
     * switchAudioDevice replaces it with the next enabled device. If no device is enabled, the
     * requested one stays.
     */
    public void setAudioDevice(AudioSelectInfo audioSelectInfo, AudioOutDevice audioOutDevice) {
		AudioDeviceState audioDeviceState = mAudioDeviceState.get();
		if (audioDeviceState != AudioDeviceState.IDLE) {
			throw new IllegalStateException("Filed change audio device during " + audioDeviceState + " audio device state");
		}
		mAudioOutDevice.set(audioOutDevice);
		
		if (!isEnable(audioSelectInfo, mAudioOutDevice.get())){
			switchAudioDevice(audioSelectInfo);
		}
    }
	
	/**
	 * Steps down from the current device's int value one at a time. The first enabled device
	 * becomes current. The loop stops when the walk comes back to the current device, which then
	 * stays unchanged.
	 */
	public void switchAudioDevice(AudioSelectInfo audioSelectInfo) {
		AudioOutDevice last = mAudioOutDevice.get();
		AudioOutDevice next = AudioOutDevice.getType(last.toInt() - 1);
		while (last != next) {
			if (isEnable(audioSelectInfo, next)) {
				mAudioOutDevice.set(next);
				break;
			} else
				next = AudioOutDevice.getType(next.toInt() - 1);
		}
	}
	
	/**
	 * This sets the tablet mode in AudioSettings as a side effect before reading the player
	 * stream. The mode is true only for a Bluetooth headset on a tablet whose native VID is 1;
	 * every other route clears it.
	 */
	private int getStream(AudioOutDevice audioOutDevice) {
		switch (audioOutDevice) {
			case BLUETOOTH_HEADSET: 
				boolean tabletMode = DeviceInfo.isTabletDevice() && 1 == App.getManagers().getAppLogic().getJniManager().GetDeviceVID();
				AudioSettings.setTabletMode(tabletMode);
				break;
				default:{
					AudioSettings.setTabletMode(false);
				}
		}
		return AudioSettings.getAudioPlayerStream();
	}

	/**
	 * A null manager or a disabled policy returns silently. Otherwise the state must be IDLE, or
	 * this throws before any audio setting changes.
	 */
	public void startAudioDevice(AudioManager audioManager, boolean itIsNecessaryToCheckAudioSettings) {
		AudioOutDevice audioOutDeviceNow = mAudioOutDevice.get();
		if (audioManager == null || false == mUseDevices.get()) {
			return;
		}
		TraceHelper.print("device = " + audioOutDeviceNow);
		if (!mAudioDeviceState.compareAndSet(AudioDeviceState.IDLE, AudioDeviceState.RUNNING)) {
			throw new IllegalStateException("Failed go to device state " +  AudioDeviceState.RUNNING);
		}
		
		int stream = getStream(audioOutDeviceNow);
		int maxVolume = 0;
		int headsetVolume = (int) (maxVolume * 0.9);
		                             
		switch (audioOutDeviceNow) {
		case BLUETOOTH_HEADSET:
			saveVolume(audioManager, stream);
			// SCO is started only when focus is granted and the device allows SCO outside a call.
			// If focus is denied, only saveVolume has run, and the state still advances to RUNNED.
			int result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
				if (audioManager.isBluetoothScoAvailableOffCall()) {
					audioManager.startBluetoothSco();
					audioManager.setBluetoothScoOn(true);
				}
				setStreamVolume(audioManager, stream, headsetVolume, 0);
			}
			break;
		case WIRED_HEADSET:
			
		// WIRED_HEADSET falls through to the same handling as headphones.
		case WIRED_HEADPHONES:
		case BLUETOOTH_HEADPHONES:
			saveVolume(audioManager, stream);
			setStreamVolume(audioManager, stream, headsetVolume, 0);
			break;
		case SPEAKERPHONE:
			saveVolume(audioManager, stream);
			// The speaker route forces MODE_NORMAL before turning the speakerphone on.
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			setStreamVolume(audioManager, stream, maxVolume, 0);
			break;
		}
		
		// Routes not listed above, such as QUIET_SPEAKER, change nothing here, but the state still
		// ends at RUNNED.
		if (!mAudioDeviceState.compareAndSet(AudioDeviceState.RUNNING, AudioDeviceState.RUNNED)) {
			throw new IllegalStateException("Failed go to device state " +  AudioDeviceState.RUNNED);
		}
	}
	
	
	/**
	 * This mirrors startAudioDevice. The state must be RUNNED. The early return for a null manager
	 * or a disabled policy leaves the state as it is.
	 */
	public void stopAudioDevice(AudioManager audioManager) {
		AudioOutDevice audioOutDeviceNow = mAudioOutDevice.get();
		if (audioManager == null || false == mUseDevices.get()) {
			return;
		}

		TraceHelper.print("device = " + audioOutDeviceNow);
		if (!mAudioDeviceState.compareAndSet(AudioDeviceState.RUNNED, AudioDeviceState.STOPPING)) {
			throw new IllegalStateException("Failed go to device state " +  AudioDeviceState.STOPPING);
		} 
		
		
		int stream = getStream(audioOutDeviceNow);
		switch (audioOutDeviceNow) {
		case BLUETOOTH_HEADSET:
			// SCO is turned off before it is stopped, the reverse of the start order. Focus is
			// then abandoned whether or not it was granted.
			if (audioManager.isBluetoothScoAvailableOffCall()) {
				audioManager.setBluetoothScoOn(false);
				audioManager.stopBluetoothSco();
			}
			audioManager.abandonAudioFocus(focusChangeListener);
			restoreVolume(audioManager, stream);
			break;
		case WIRED_HEADSET:
		case WIRED_HEADPHONES:
		case BLUETOOTH_HEADPHONES:
			restoreVolume(audioManager, stream);
			break;
		case SPEAKERPHONE:
			audioManager.setSpeakerphoneOn(false);
			restoreVolume(audioManager, stream);
			break;
		}
		
		TraceHelper.print();
		// Returning to IDLE is what lets setAudioDevice and the frequency setters work again.
		if (!mAudioDeviceState.compareAndSet(AudioDeviceState.STOPPING, AudioDeviceState.IDLE)) {
			throw new IllegalStateException("Failed go to device state " +  AudioDeviceState.IDLE);
		} 
	}

	/**
	 * Any int is accepted. The only check is on the device state, through checkSetFrequencyValid.
	 */
	public void setPlayerFrequency(int audioPlayerFrequency) {
		TraceHelper.print("frequency = " + audioPlayerFrequency);
		checkSetFrequencyValid(audioPlayerFrequency);
		mAudioPlayerFrequency.set(audioPlayerFrequency);
	}

	public void setRecorderFrequency(int audioRecorderFrequency) {
		TraceHelper.print("frequency = " + audioRecorderFrequency);
		checkSetFrequencyValid(audioRecorderFrequency);
		mAudioRecorderFrequency.set(audioRecorderFrequency);
	}
	
	public void setUseDevicesPolicy(boolean useDevices) {
		mUseDevices.set(useDevices);
	}
	
	public boolean isUseDevices() {
		return mUseDevices.get();
	}
	
	/**
	 * A wired device is enabled by the wired type alone. Bluetooth headphones and the speakerphone
	 * need nothing wired. Example: wired=HEADPHONES and wireless=HEADSET enables BLUETOOTH_HEADSET
	 * and WIRED_HEADPHONES, but not SPEAKERPHONE. QUIET_SPEAKER needs both types NONE and a face
	 * in proximity.
	 */
	public boolean isEnable(AudioSelectInfo audioSelectInfo, AudioOutDevice audioOutDeviceForTest) {
		boolean result = false;
		switch (audioOutDeviceForTest) {
		case BLUETOOTH_HEADSET:
			result = audioSelectInfo.wireless == HeadsetType.HEADSET;
			break;
		case WIRED_HEADSET:
			result = audioSelectInfo.wired == HeadsetType.HEADSET;
			break;
		case WIRED_HEADPHONES:
			result = audioSelectInfo.wired == HeadsetType.HEADPHONES;
			break;
		case BLUETOOTH_HEADPHONES:
			result =  audioSelectInfo.wireless == HeadsetType.HEADPHONES && audioSelectInfo.wired != HeadsetType.HEADSET && audioSelectInfo.wired != HeadsetType.HEADPHONES;
			break;
		case SPEAKERPHONE:
			result =  audioSelectInfo.wired != HeadsetType.HEADSET && audioSelectInfo.wired != HeadsetType.HEADPHONES;
			break;
		case QUIET_SPEAKER:
			result =  audioSelectInfo.wired == HeadsetType.NONE 
				   && audioSelectInfo.wireless == HeadsetType.NONE
				   && audioSelectInfo.faceProximity;
			break;
		}
		return result;
	}
	
	/**
	 * This does the same downward walk as switchAudioDevice but changes nothing. It returns true
	 * as soon as any other device is enabled; the assignment inside the condition records that
	 * result.
	 */
	public boolean isSwitchAudioAvailable(AudioSelectInfo audioSelectInfo) {
		AudioOutDevice last = mAudioOutDevice.get();
		AudioOutDevice next = AudioOutDevice.getType(last.toInt() - 1);
		boolean result = false;
		while (last != next) {
			if (result = isEnable(audioSelectInfo, next)) {
				break;
			} else
				next = AudioOutDevice.getType(next.toInt() - 1);
		}
		return result;
	}
	
	public boolean isAudioDeviceIdleState() {
		return mAudioDeviceState.get() == AudioDeviceState.IDLE;
	}
	
	public AudioDeviceState getAudioDeviceState() {
		return mAudioDeviceState.get();
	}
	
	public AudioOutDevice getAudioOutDevice() {
		return mAudioOutDevice.get();
	}
	
	/**
	 * The current device is always first, even if it is not enabled. The enabled others follow in
	 * downward walk order.
	 */
	public List<AudioOutDevice> getEnableAudioOutDevices(AudioSelectInfo audioSelectInfo) {
		List<AudioOutDevice> deviceList = new ArrayList<AudioOutDevice>();
		AudioOutDevice last = mAudioOutDevice.get();
		deviceList.add(last);
		AudioOutDevice next = AudioOutDevice.getType(last.toInt() - 1);
		while (last != next) {
			if (isEnable(audioSelectInfo, next)) 
				deviceList.add(next);
			next = AudioOutDevice.getType(next.toInt() - 1);
		}
		return deviceList;
	}
	
	/********************************** static inner class **********************************/
	public final static class AudioSelectInfo {
		public final HeadsetType wired;
		public final HeadsetType wireless;
		/**
		 * Unlike the headset types, this can be changed after construction. isEnable reads it only
		 * for QUIET_SPEAKER.
		 */
		public boolean faceProximity;
		
		public AudioSelectInfo(HeadsetType mWired, HeadsetType mWireless,
				boolean faceProximity) {
			super();
			this.wired = mWired;
			this.wireless = mWireless;
			this.faceProximity = faceProximity;
		}
		
		@Override
		public String toString() {
			return "AudioSelectInfo [wired=" + wired + ", wireless="
					+ wireless + ", faceProximity=" + faceProximity + "]";
		}
		
	}
	
	
	/********************************** private methods **********************************/
	private void checkSetFrequencyValid(int audioRecorderFrequency) {
		// Throws in RUNNED, RUNNING or STOPPING. Any other state, such as IDLE, lets the caller
		// store the value.
		AudioDeviceState audioDeviceState = mAudioDeviceState.get();
		switch (audioDeviceState) {
			case RUNNED:
			case RUNNING:
			case STOPPING:
				throw new IllegalStateException("Filed change audio settings during " + audioDeviceState + " audio device state");
			default:{
			}
		}
	}
	
	private void saveVolume(AudioManager audioManager, int stream) {
	}

	private void restoreVolume(AudioManager audioManager, int stream) {
	}
	
	private void setStreamVolume(AudioManager audioManager, int stream, int maxVolume, int flag) {
	}
	
	
	/********************************** getters frequencies **********************************/
	public int getFrequencyForPlayerStart() {
		// This is -1 if setPlayerFrequency was never called.
		return mAudioPlayerFrequency.get();
	} 
	
	public int getFrequencyForRecorderStart() {
		return mAudioRecorderFrequency.get();
	} 
}
