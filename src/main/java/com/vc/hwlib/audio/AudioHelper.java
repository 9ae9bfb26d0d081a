/*
 * A singleton audio controller: calls from any thread store their input in atomic fields and post
 * a command to one audio-priority HandlerThread, where AudioManagerHandler runs the commands in
 * order. Audio focus, output routing, SCO and the Java recorder and player are only driven from
 * that thread. Acquiring capture or render opens a session: it takes focus, sets routing, sends
 * hardware states over JNI, then starts the device and streams. Releasing either one closes the
 * session and drops queued routing commands. Native-audio setup runs only while neither capture
 * nor render is held, and frequency changes must come from the handler thread.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.vc.app.App;
import com.vc.data.enums.AudioDeviceState;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.HeadsetType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.audio.AudioDevicesManager.AudioSelectInfo;
import com.vc.hwlib.bluetooth.BluetoothHelper;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.observer.OnPeriodicEventListener;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.utils.log.TraceHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AudioHelper implements IAudioManager {
	private static final String TAG = AudioHelper.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	/**
	 * Static render-permission flag, true at class load; focus requests set it to whether focus
	 * was granted, and the focus listener sets it false on AUDIOFOCUS_LOSS.
	 */
	private static final AtomicBoolean sIsCanAudioRender;
	/**
	 * When true, the next INIT_NATIVE_AUDIO command probes built-in echo cancellation again; when
	 * false, the previous probe result is kept.
	 */
	private final AtomicBoolean mCheckEchoCancel;

	/**
	 * Latest proximity state; when true and output is the speakerphone, the handler switches
	 * output away from it.
	 */
	private final AtomicBoolean mFaceProximity;
	/**
	 * Set when proximity moved output off the speakerphone, so it can be moved back once the face
	 * is gone; a manual switch clears it so the user's choice wins.
	 */
	private final AtomicBoolean mRestoreSpeakerphone;
	/**
	 * Starts true; while true, starting and stopping streams skips the Java recorder and player
	 * entirely.
	 */
	private final AtomicBoolean mIsNativeAudioOn;
	/**
	 * Wired state is read directly by getAudioSelectInfo; the Bluetooth state is read only below
	 * ICE_CREAM_SANDWICH.
	 */
	private final AtomicReference<HeadsetType> mWiredHeadset;
	private final AtomicReference<HeadsetType> mBtHeadset;
	/**
	 * Read by the handler during INIT_NATIVE_AUDIO; initNativeAudio sets it before posting so the
	 * handler sees the new value.
	 */
	private AtomicReference<AudioRenderType> mAudioRenderType;

	private final AtomicBoolean mMicEnabledHolder;
	/**
	 * Result of the last echo-cancellation probe; it drives isLineBad and the "aec" property
	 * string.
	 */
	private final AtomicBoolean mBuiltInEchoCancelHolder;
	private final AtomicInteger mRingerModeHolder;

	/**
	 * These two flags are written on the caller thread before the command is posted, and the
	 * handler reads their current values when it runs, not the values at posting time.
	 */
	private final AtomicBoolean mAudioSourceAvailable;
	private final AtomicBoolean mAudioDestinationAvailable;
	private final HandlerThread mAudioManagerHandlerThread;
	private final AudioManagerHandler mAudioManagerHandler;
	/**
	 * Captured once so checkFrequencyChangeAvailable can compare it with the calling thread.
	 */
	private final long mAudioManagerHandlerThreadId;

	/**
	 * Holder idiom: the instance, and so the audio thread, is built on the first getInstance call,
	 * and class initialisation guarantees it happens exactly once.
	 */
	private static class SingletonHolder {
		public static final AudioHelper HOLDER_INSTANCE;

		static {
			HOLDER_INSTANCE = new AudioHelper();
		}
	}

	static {
		sIsCanAudioRender = new AtomicBoolean(true);
	}

	private AudioHelper() {
		this.mCheckEchoCancel = new AtomicBoolean(false);
		this.mFaceProximity = new AtomicBoolean(false);
		this.mRestoreSpeakerphone = new AtomicBoolean(false);
		this.mIsNativeAudioOn = new AtomicBoolean(true);
		this.mWiredHeadset = new AtomicReference<HeadsetType>(HeadsetType.NONE);
		this.mBtHeadset = new AtomicReference<HeadsetType>(HeadsetType.NONE);
		this.mAudioRenderType = new AtomicReference<AudioRenderType>(AudioRenderType.AUTO);
		this.mMicEnabledHolder = new AtomicBoolean(true);
		this.mBuiltInEchoCancelHolder = new AtomicBoolean(false);
		this.mRingerModeHolder = new AtomicInteger(AudioManager.RINGER_MODE_NORMAL);
		this.mAudioSourceAvailable = new AtomicBoolean(false);
		this.mAudioDestinationAvailable = new AtomicBoolean(false);
		// The thread must be started before getLooper, which waits for the looper to be prepared
		// and has none to return for a thread that was never started.
		this.mAudioManagerHandlerThread = new HandlerThread("AudioManager", Process.THREAD_PRIORITY_AUDIO);
		this.mAudioManagerHandlerThread.start();
		this.mAudioManagerHandler = new AudioManagerHandler(this.mAudioManagerHandlerThread.getLooper(), this);
		this.mAudioManagerHandlerThreadId = this.mAudioManagerHandlerThread.getId();
	}

	public static AudioHelper getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	@Override
	public void initNativeAudio(final AudioRenderType audioRenderType, final boolean checkEchoCancel) {
		this.mAudioRenderType.set(audioRenderType);
		this.mCheckEchoCancel.set(checkEchoCancel);
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.INIT_NATIVE_AUDIO);
	}

	@Override
	public void initNativeAudio(final AudioRenderType audioRenderType) {
		this.initNativeAudio(audioRenderType, false);
	}

	@Override
	public void hardwareAudioRenderAcquire() {
		// The flag is set before posting so that the handler's check sees this source as
		// available.
		this.mAudioSourceAvailable.set(true);
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_SOURCE_CREATED);
	}

	@Override
	public void hardwareAudioRenderRelease() {
		this.mAudioSourceAvailable.set(false);
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_SOURCE_RELEASED);
	}

	@Override
	public void hardwareAudioCaptureAcquire() {
		this.mAudioDestinationAvailable.set(true);
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_DESTINATION_CREATED);
	}

	@Override
	public void hardwareAudioCaptureRelease() {
		this.mAudioDestinationAvailable.set(false);
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_DESTINATION_RELEASED);
	}

	@Override
	public void switchAudio() {
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.SWITCH_AUDIO_DEVICE);
	}

	private void fireUpdateDevices() {
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.UPDATE_AUDIO_DEVICE);
	}

	@Override
	public void scoStateChanged(final int scoState) {
		if (!App.getManagers().getAppLogic().getConferenceManager().isIdle()) {
			this.mAudioManagerHandler.mScoStateHolder.set(scoState);
			this.mAudioManagerHandler.sendCommand(AudioManagerCommand.HANDLE_SCO_UPDATES);
		}
	}

	@Override
	public void releaseAudioTask() {
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.RELEASE_AUDIO_TASK);
	}

	public static boolean isHaveBuiltInEchoCancellation() {
		return EchoCancelerManager.getInstance().isUsable();
	}

	@Override
	public void runAudioTask() {
		this.mAudioManagerHandler.sendCommand(AudioManagerCommand.RUN_AUDIO_TASK);
	}

	@Override
	public void setAudioTask(final AudioTask audioTask) {
		this.mAudioManagerHandler.mPlaySoundHelper.setAudioTask(audioTask);
	}

	@Override
	public void setFaceProximity(boolean isFaceNear) {
		mFaceProximity.set(isFaceNear);
		mAudioManagerHandler.sendCommand(AudioManagerCommand.UPDATE_FACE_PROXIMITY_STRATEGY);
	}

	@Override
	public boolean isLineBad() {
		boolean b = false;
		if (AudioOutDevice.SPEAKERPHONE == this.mAudioManagerHandler.adm.getAudioOutDevice()) {
			final boolean isNativeAudioOn = this.mIsNativeAudioOn.get();
			final boolean isEchoCancel = (isNativeAudioOn || this.mBuiltInEchoCancelHolder.get()) ? true : false;
			if (!isEchoCancel) {
				b = true;
			} else {
				b = false;
			}
		}
		return b;
	}

	@Override
	public String getBuiltInEchoCancellationProperty() {
		final boolean b = this.mBuiltInEchoCancelHolder.get();
		String result;
		if (b) {
			result = "aec:1";
		} else {
			result = "aec:0";
		}
		return result;
	}

	@Override
	public boolean isBuiltInEchoCancellation() {
		return mBuiltInEchoCancelHolder.get();
	}

	@SuppressWarnings("deprecation")
	private HeadsetType getActualBtAudio() {
		final HeadsetType headsetType;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			headsetType = this.mBtHeadset.get();
		else
			headsetType = BluetoothHelper.getInstance().getConnectedBtAudio();
		return headsetType;
	}

	@Override
	public void setMicrophoneState(final boolean isEnabled) {
		this.mMicEnabledHolder.set(isEnabled);
	}

	@Override
	public boolean getMicrophoneState() {
		return mMicEnabledHolder.get();
	}

	@Override
	public void setHeadsetStates(final HeadsetType wired, final HeadsetType bt) {
		this.mWiredHeadset.set(wired);
		this.mBtHeadset.set(bt);
		fireUpdateDevices();
	}

	@Override
	public void setWiredHeadset(final HeadsetType wired) {
		this.mWiredHeadset.set(wired);
		fireUpdateDevices();
	}

	@Override
	public void setBtHeadset(final HeadsetType bt) {
		this.mBtHeadset.set(bt);
		fireUpdateDevices();
	}

	@SuppressWarnings("unused")
	private String getScoStateInfo(final int scoState) {
		String nameState;
		switch (scoState) {
		case AudioManager.SCO_AUDIO_STATE_CONNECTING:
			nameState = "SCO_AUDIO_STATE_CONNECTING";
			break;
		case AudioManager.SCO_AUDIO_STATE_CONNECTED:
			nameState = "SCO_AUDIO_STATE_CONNECTED";
			break;
		case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
			nameState = "SCO_AUDIO_STATE_DISCONNECTED";
			break;
		case AudioManager.SCO_AUDIO_STATE_ERROR:
			nameState = "SCO_AUDIO_STATE_ERROR";
			break;
		default:
			throw new IllegalArgumentException("Unknown sco state " + scoState);
		}
		final StringBuilder sb = new StringBuilder(nameState.length() + 2 /*chars for state and space*/);
		sb.append(scoState).append(' ').append(nameState);
		return sb.toString();
	}

	@Override
	public int getRingerMode() {
		return this.mRingerModeHolder.get();
	}

	@Override
	public void setRingerMode(final int ringerMode) {
		this.mRingerModeHolder.set(ringerMode);
		if (ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
			App.getManagers().getHardware().getVibrationManager().stopVibrate();
		}
	}

	@Override
	public AudioSelectInfo getAudioSelectInfo() {
		return new AudioSelectInfo(this.mWiredHeadset.get(), getActualBtAudio(), mFaceProximity.get());
	}

	@Override
	public boolean isAudioHeadSetPresents() {
		final AudioSelectInfo audioSelectInfo = getAudioSelectInfo();
		return !audioSelectInfo.wired.equals(HeadsetType.NONE) || !audioSelectInfo.wireless.equals(HeadsetType.NONE);
	}

	@Override
	public boolean isSwitchAudioAvailable() {
		final AudioSelectInfo audioSelectInfo = getAudioSelectInfo();
		return this.mAudioManagerHandler.adm.isSwitchAudioAvailable(audioSelectInfo);
	}

	@Override
	public List<AudioOutDevice> getEnableAudioOutDevices() {
		final AudioSelectInfo audioSelectInfo = getAudioSelectInfo();
		return this.mAudioManagerHandler.adm.getEnableAudioOutDevices(audioSelectInfo);
	}

	@Override
	public AudioOutDevice getAudioOut() {
		return this.mAudioManagerHandler.adm.getAudioOutDevice();
	}

	@Override
	public AudioDeviceState getAudioDeviceState() {
		return this.mAudioManagerHandler.adm.getAudioDeviceState();
	}

	@Override
	public boolean isNativeAudio() {
		return this.mIsNativeAudioOn.get();
	}

	@Override
	public void onAudioRecordingFrequencyChanged(int frequency) {
		checkFrequencyChangeAvailable(frequency);
		this.mAudioManagerHandler.adm.setRecorderFrequency(frequency);
	}

	@Override
	public void onAudioPlayerFrequencyChanged(int frequency) {
		checkFrequencyChangeAvailable(frequency);
		this.mAudioManagerHandler.adm.setPlayerFrequency(frequency);
	}

	private void checkFrequencyChangeAvailable(int frequency) {
		// Both conditions must hold: the call is on the audio handler thread and the player data
		// type is switching; otherwise the message reports the thread id and the switching flag.
		long tid = Thread.currentThread().getId();
		boolean switching = this.mAudioManagerHandler.mHwParamsSender.isAudioPlayerDataTypeSwitching();
		if (tid != mAudioManagerHandlerThreadId || !switching) {
			throw new IllegalStateException("tid = " + tid + " switching = " + switching);
		}
	}

	/**
	 * Each ordinal is used as the message's what and arg1; handleMessage maps arg1 back through
	 * values(), and removeCommands matches on what.
	 */
	private enum AudioManagerCommand {
		NATIVE_AUDIO_SOURCE_CREATED,
		NATIVE_AUDIO_SOURCE_RELEASED,
		NATIVE_AUDIO_DESTINATION_CREATED,
		NATIVE_AUDIO_DESTINATION_RELEASED,
		RECONNECT_BT_SCO,
		HANDLE_SCO_UPDATES,
		UPDATE_FACE_PROXIMITY_STRATEGY,
		SWITCH_AUDIO_DEVICE,
		UPDATE_AUDIO_DEVICE,
		RELEASE_AUDIO_TASK,
		RUN_AUDIO_TASK,
		INIT_NATIVE_AUDIO,
		LOAD_NEW_AUDIO_DATA
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static final class AudioManagerHandler extends Handler implements OnPeriodicEventListener
	{
		/**
		 * Timeouts for one wait slice; the loops in startAudioStreams and stopAudioStreams keep
		 * waiting slice after slice until their condition holds.
		 */
		private static final int MAX_RECORD_START_WAIT_TIME = 1000;
		private static final int MAX_RECORD_STOP_WAIT_TIME = 1000;

		/**
		 * Null until the first focus acquire fetches the system service, so code that may run
		 * before a session checks it for null.
		 */
		private AudioManager mAudioManager;
		private final PlaySoundHelper mPlaySoundHelper;
		private final AudioPlayer mAudioPlayer = new AudioPlayer(this);
		private final AudioRecorder mAudioRecorder;
		private final AudioDevicesManager adm;
		private final SendStatesToJniHelper mHwParamsSender;
		private final OnAudioFocusChangeListener mAfChangeListener;
		private final AtomicInteger mScoStateHolder;
		/**
		 * Session flag, read and written only on the handler thread; it makes start and release of
		 * the session happen once each.
		 */
		private boolean mAudioEncodeDecodeAvailable;
		/**
		 * -1 means no Java streams are running; otherwise it holds the start time in milliseconds,
		 * used for the run-time trace.
		 */
		private long mAudioStreamStartTime;
		private final AudioHelper mAudioHelper;

		public AudioManagerHandler(final Looper looper, final AudioHelper audioHelper) {
			super(looper);

			this.mPlaySoundHelper = new PlaySoundHelper();
			this.mAudioRecorder = new AudioRecorder();
			this.adm = new AudioDevicesManager();
			this.mHwParamsSender = new SendStatesToJniHelper();
			this.mAfChangeListener = new OnCallAudioFocusChangeListener();
			// Written by scoStateChanged on the caller's thread and read by handleScoUpdates on
			// this thread.
			this.mScoStateHolder = new AtomicInteger(0);
			this.mAudioEncodeDecodeAvailable = false;
			this.mAudioStreamStartTime = -1;
			this.mAudioHelper = audioHelper;
		}

		protected boolean sendCommand(final AudioManagerCommand command) {
			return this.sendCommand(command.ordinal(), 0);
		}

		protected boolean sendCommand(final AudioManagerCommand command, final long delay) {
			return this.sendCommand(command.ordinal(), delay);
		}

		private boolean sendCommand(final int commandCode, final long delay) {
			// The command code fills what, arg1, arg2 and obj: what lets removeMessages find it,
			// and arg1 is what handleMessage decodes.
			Message msg = this.obtainMessage(commandCode, commandCode, commandCode, commandCode);
			boolean result;
			// A delay of zero or less posts the message at once.
			if (delay > 0) {
				result = this.sendMessageDelayed(msg, delay);
			} else {
				result = this.sendMessage(msg);
			}
			return result;
		}

		private void removeCommands(final AudioManagerCommand command) {
			this.removeMessages(command.ordinal());
		}

		@Override
		public void handleMessage(Message msg) {
			final AudioManagerCommand command = AudioManagerCommand.values()[msg.arg1];

			switch (command) {
			case LOAD_NEW_AUDIO_DATA:
				this.loadNewAudioData();
				break;
			case NATIVE_AUDIO_DESTINATION_CREATED:
			// Either creation opens the session, but only when none is active; a second creation
			// while active does nothing.
			case NATIVE_AUDIO_SOURCE_CREATED: {
				if (!this.mAudioEncodeDecodeAvailable) {
					AudioHelper audioHelper = this.mAudioHelper;
					boolean bAudioDestination = audioHelper.mAudioDestinationAvailable.get();
					boolean bAudioSource = audioHelper.mAudioSourceAvailable.get();
					if (bAudioDestination || bAudioSource) {
						this.mAudioEncodeDecodeAvailable = true;

						// Order matters: focus acquisition also obtains mAudioManager, so it must
						// run before setMode and the speakerphone and SCO calls.
						this.mPlaySoundHelper.releaseMp();
						this.hardwareAudioFocusAcquire();
						this.mAudioManager.setMode(AudioManager.MODE_NORMAL);
						this.adm.setUseDevicesPolicy(true);
						// Routing is chosen from the current headset snapshot, with WIRED_HEADSET
						// as the second argument, as updateDevices also does.
						this.adm.setAudioDevice(this.mAudioHelper.getAudioSelectInfo(), AudioOutDevice.WIRED_HEADSET);
						this.mAudioManager.setSpeakerphoneOn(false);
						// SCO is switched off at session start; handleScoUpdates and reconnectSco
						// bring it back when Bluetooth output is selected.
						if (this.mAudioManager.isBluetoothScoAvailableOffCall()) {
							this.mAudioManager.setBluetoothScoOn(false);
							this.mAudioManager.stopBluetoothSco();
						}
						// Hardware states and audio capabilities are sent before the device and
						// streams start, so the native side already has them.
						this.sendHardwareStatesAndGetSettings();
						this.startAudioDevice();
						this.startAudioStreams();
					}
				}
			}
			break;
			case NATIVE_AUDIO_DESTINATION_RELEASED:
			case NATIVE_AUDIO_SOURCE_RELEASED:
				// Releasing either capture or render ends the session, even if the other side is
				// still acquired.
				if (this.mAudioEncodeDecodeAvailable) {
					this.mAudioEncodeDecodeAvailable = false;

					this.stopAudioStreams();
					this.hardwareAudioFocusRelease();
					if (!this.adm.isAudioDeviceIdleState()) {
						this.adm.stopAudioDevice(this.mAudioManager);
					}
					if (this.mAudioManager != null) {
						this.mAudioManager.setMode(AudioManager.MODE_NORMAL);
					}
					this.adm.setUseDevicesPolicy(false);
					// Queued routing, SCO and data-load commands are dropped so nothing touches
					// the device after the session ends; INIT and sound-task commands stay queued.
					this.removeCommands(AudioManagerCommand.LOAD_NEW_AUDIO_DATA);
					this.removeCommands(AudioManagerCommand.HANDLE_SCO_UPDATES);
					this.removeCommands(AudioManagerCommand.RECONNECT_BT_SCO);
					this.removeCommands(AudioManagerCommand.SWITCH_AUDIO_DEVICE);
					this.removeCommands(AudioManagerCommand.UPDATE_AUDIO_DEVICE);
					this.removeCommands(AudioManagerCommand.UPDATE_FACE_PROXIMITY_STRATEGY);
				}
				break;
			case RECONNECT_BT_SCO:
				this.reconnectSco();
				break;
			case HANDLE_SCO_UPDATES:
				this.handleScoUpdates();
				break;
			case UPDATE_FACE_PROXIMITY_STRATEGY:
				this.updateFaceProximityStrategy();
				break;
			case SWITCH_AUDIO_DEVICE:
				this.switchAudioOut();
				break;
			case UPDATE_AUDIO_DEVICE:
				this.updateDevices();
				break;
			case RELEASE_AUDIO_TASK:
				this.mPlaySoundHelper.releaseMp();
				break;
			case RUN_AUDIO_TASK:
				// Sound tasks play only while neither capture nor render is held.
				if (!this.mAudioHelper.mAudioDestinationAvailable.get() && !this.mAudioHelper.mAudioSourceAvailable.get()) {
					this.mPlaySoundHelper.play();
				}
				break;
			case INIT_NATIVE_AUDIO:
				initNativeAudio();
				break;
			default:
				break;
			}
		}

		/**
		 * Always false on the three device-model checks; otherwise native unless the preferences
		 * ask for external echo cancellation and the recorder works at 16000 Hz. Example: external
		 * preference on but recorder unavailable gives true.
		 */
		private boolean isNativeAudio() {
			boolean isNativeAudio;
			if (isYusu() || isGalaxyTab2OnJellyBean() || isMicromax()) {
				isNativeAudio = false;
			} else {
				final IPreferenceHolder prefsHolder = this.getPreferenceHolder();
				boolean b;
				b = prefsHolder.isUseExternalEchoCancellation() ? false : true;
				isNativeAudio = b;
				// external echo cancellation needs a working recorder, otherwise fall back to native audio
				if (!isNativeAudio) {
					isNativeAudio = !this.mAudioRecorder.isAudioRecorderAvailable(16000);
				}
			}
			return isNativeAudio;
		}

		private void initNativeAudio() {
			// Drops any further queued INIT commands, so several quick calls collapse into this
			// one run.
			removeCommands(AudioManagerCommand.INIT_NATIVE_AUDIO);

			AudioHelper audioHelper = mAudioHelper;
			boolean bAudioDestination = audioHelper.mAudioDestinationAvailable.get();
			boolean bAudioSource = audioHelper.mAudioSourceAvailable.get();
			if (bAudioDestination || bAudioSource) {
				// While capture or render is held the switch is refused and mIsNativeAudioOn keeps
				// its old value.
				TraceHelper.print("Failed switch native audio");
			} else {
				if (audioHelper.mCheckEchoCancel.get()) {
					audioHelper.mBuiltInEchoCancelHolder.set(isHaveBuiltInEchoCancellation());
				}

				boolean isNativeAudio = isNativeAudio();
				AudioRenderType audioRenderType = audioHelper.mAudioRenderType.get();

				AudioManager am = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
				int nativeOutputSampleRate = 0;
				int audioBufSize = 0;
				// From JELLY_BEAN_MR1 the output rate and buffer size come from AudioManager
				// properties; Integer.parseInt throws if a property is not numeric. A missing
				// buffer size stays 0.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
					String sampleRateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
					if (sampleRateStr != null) {
						nativeOutputSampleRate = Integer.parseInt(sampleRateStr);
					}
					String bufferSizeStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
					if (bufferSizeStr != null) {
						audioBufSize = Integer.parseInt(bufferSizeStr);
					}
				}
				// Fallback chain: property, then AudioTrack's native rate for STREAM_VOICE_CALL,
				// then 16000. Example: property null and AudioTrack gives 48000, so 48000 is used.
				if (nativeOutputSampleRate <= 0) {
					nativeOutputSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_VOICE_CALL);
				}
				if (nativeOutputSampleRate <= 0) {
					nativeOutputSampleRate = 16000;
				}

				// The native-audio choice is passed twice, capture runs at 16000 Hz, and output
				// uses the rate and buffer size found above.
				boolean isNativeAudioOn = App.getManagers().getAppLogic().getJniManager()
					.LoadNativeAudio(isNativeAudio, DeviceInfo.isTabletDevice(), isNativeAudio, 16000, nativeOutputSampleRate,
						audioBufSize);
				// The device-model checks override whatever the JNI call returned.
				if (AudioHelper.isYusu() || AudioHelper.isGalaxyTab2OnJellyBean() || AudioHelper.isMicromax()) {
					isNativeAudioOn = false;
				}
				audioHelper.mIsNativeAudioOn.set(isNativeAudioOn);
			}
		}

		private void updateFaceProximityStrategy() {
			// Face near: only a speakerphone route is moved, and the restore flag is set after the
			// switch, because switchAudioOut clears it.
			if (mAudioHelper.mFaceProximity.get()) {
				AudioOutDevice audioDeviceType = adm.getAudioOutDevice();
				if (audioDeviceType == AudioOutDevice.SPEAKERPHONE) {
					switchAudioOut();
					mAudioHelper.mRestoreSpeakerphone.set(true);
				}
			} else {
				// compareAndSet makes the move back to the speakerphone happen once per proximity
				// episode, and not at all after a manual switch.
				if (mAudioHelper.mRestoreSpeakerphone.compareAndSet(true, false)) {
					this.stopAudioStreams();
					this.adm.stopAudioDevice(this.mAudioManager);
					this.adm.setAudioDevice(this.mAudioHelper.getAudioSelectInfo(), AudioOutDevice.SPEAKERPHONE);
					this.sendHardwareStatesAndGetSettings();
					this.startAudioDevice();
					this.startAudioStreams();
				}
			}
		}

		private void startAudioDevice() {
			// The device is started only inside an open session, so a restart sequence run outside
			// a session leaves it stopped.
			if (this.mAudioEncodeDecodeAvailable) {
				this.adm.startAudioDevice(this.mAudioManager, false);
			}
		}

		private void stopAudioStreams() {
			// Only the Java stream path has anything to stop; with native audio on this does
			// nothing, including the trace.
			if (!this.mAudioHelper.mIsNativeAudioOn.get()) {
				this.removeCommands(AudioManagerCommand.LOAD_NEW_AUDIO_DATA);
				this.mAudioRecorder.stopRecord();
				this.mAudioPlayer.stopPlayer();
				// Blocks the handler thread until the recorder reports idle, waiting up to
				// MAX_RECORD_STOP_WAIT_TIME per pass.
				while (!this.mAudioRecorder.isIdleState()) {
					synchronized (this.mAudioRecorder.stopLock) {
						try {
							this.mAudioRecorder.stopLock.wait(MAX_RECORD_STOP_WAIT_TIME);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				TraceHelper.print(new StringBuilder()
					.append("audio streams runned time = ")
					.append(this.mAudioStreamStartTime >= 0 ? System.currentTimeMillis() - this.mAudioStreamStartTime : 0)
					.toString());
				this.mAudioStreamStartTime = -1;
			}
		}

		private void startAudioStreams() {
			// Needs the Java path and an open session; recording starts first and the player
			// starts only once the recorder has produced data.
			if (!this.mAudioHelper.mIsNativeAudioOn.get() && this.mAudioEncodeDecodeAvailable) {
				this.mAudioStreamStartTime = System.currentTimeMillis();
				this.mAudioRecorder.startRecord(
					this.getPreferenceHolder().isSaveMicrophoneAudio(),
					this.adm.getFrequencyForRecorderStart()
				);
				// Each pass waits on startLock for up to MAX_RECORD_START_WAIT_TIME, and the loop
				// repeats until record data exists.
				while (!this.mAudioRecorder.haveRecordData()) {
					synchronized (this.mAudioRecorder.startLock) {
						try {
							this.mAudioRecorder.startLock.wait(MAX_RECORD_START_WAIT_TIME);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				this.mAudioPlayer.runPlayer(this.getPreferenceHolder().isSaveReceivedAudio(), this.adm.getFrequencyForPlayerStart());
			}
		}

		private void handleScoUpdates() {
			if (!App.getManagers().getAppLogic().getConferenceManager().isIdle()) {
				final int scoState = this.mScoStateHolder.get();
				// Connected or connecting while the output is not Bluetooth turns SCO off;
				// disconnected while Bluetooth is needed schedules a reconnect.
				switch (scoState) {
				case AudioManager.SCO_AUDIO_STATE_CONNECTED:
				case AudioManager.SCO_AUDIO_STATE_CONNECTING:
					if (!this.isNeedBtSco()) {
						if (this.mAudioManager != null && this.mAudioManager.isBluetoothScoAvailableOffCall()) {
							this.mAudioManager.setBluetoothScoOn(false);
							this.mAudioManager.stopBluetoothSco();
						}
					}
					break;
				case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
					if (this.isNeedBtSco()) {
						if (this.mAudioManager != null && this.mAudioManager.isBluetoothScoAvailableOffCall()) {
							// Any pending reconnect is removed first, so a burst of disconnects
							// leaves one reconnect 10000 ms later.
							this.removeCommands(AudioManagerCommand.RECONNECT_BT_SCO);
							this.sendCommand(AudioManagerCommand.RECONNECT_BT_SCO, 10000);
						}
					}
					break;
				}
			}
		}

		private final static class OnCallAudioFocusChangeListener implements OnAudioFocusChangeListener {
			@Override
			public void onAudioFocusChange(int focusChange) {
				// Only AUDIOFOCUS_LOSS clears the flag; transient losses and gains set it true.
				sIsCanAudioRender.set(focusChange != AudioManager.AUDIOFOCUS_LOSS);
			}
		}

		private void hardwareAudioFocusAcquire() {
			// The service is fetched once and reused; if it is still null, rendering is marked as
			// not allowed.
			if (this.mAudioManager == null) {
				this.mAudioManager = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
			}
			if (this.mAudioManager == null) {
				sIsCanAudioRender.set(false);
			} else {
				int result = this.mAudioManager
					.requestAudioFocus(mAfChangeListener, AudioSettings.getAudioPlayerStream(), AudioManager.AUDIOFOCUS_GAIN);
				sIsCanAudioRender.set(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
			}
		}

		/**
		 * Focus is requested on STREAM_MUSIC with the call focus listener, so releasing the call
		 * focus also releases it. SCO is restarted only in a non-idle conference while the player
		 * is idle.
		 */
		private void reconnectSco() {
			final int result = this.mAudioManager.requestAudioFocus(mAfChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				if (this.isNeedBtSco()) {
					if (this.mAudioManager != null && this.mAudioManager.isBluetoothScoAvailableOffCall()) {
						if (!App.getManagers().getAppLogic().getConferenceManager().isIdle() && this.mAudioPlayer.isIdleState()) {
							// SCO is stopped before it is started again so the link is rebuilt,
							// and routing to SCO is turned on after the start.
							this.mAudioManager.setBluetoothScoOn(false);
							this.mAudioManager.stopBluetoothSco();
							this.mAudioManager.startBluetoothSco();
							this.mAudioManager.setBluetoothScoOn(true);
						}
					}
				}
			}
		}

		public void switchAudioOut() {
			// Queued switch requests are dropped so repeated taps collapse; nothing is restarted
			// unless the device manager allows a switch for the current headsets.
			this.removeCommands(AudioManagerCommand.SWITCH_AUDIO_DEVICE);

			final AudioSelectInfo audioSelectInfo = this.mAudioHelper.getAudioSelectInfo();
			if (this.adm.isSwitchAudioAvailable(audioSelectInfo)) {
				this.stopAudioStreams();
				this.adm.stopAudioDevice(this.mAudioManager);
				this.adm.switchAudioDevice(audioSelectInfo);
				// Clearing the flag makes a manual choice stick, so a later proximity change will
				// not restore the speakerphone.
				this.mAudioHelper.mRestoreSpeakerphone.set(false);
				this.sendHardwareStatesAndGetSettings();
				this.startAudioDevice();
				this.startAudioStreams();
			}
		}

		private void updateDevices() {
			// Collapses queued updates, then always runs the full restart sequence: stop streams
			// and device, pick a route, send states, start device and streams.
			this.removeCommands(AudioManagerCommand.UPDATE_AUDIO_DEVICE);

			this.stopAudioStreams();
			this.adm.stopAudioDevice(this.mAudioManager);
			this.adm.setAudioDevice(this.mAudioHelper.getAudioSelectInfo(), AudioOutDevice.WIRED_HEADSET);
			this.sendHardwareStatesAndGetSettings();
			this.startAudioDevice();
			this.startAudioStreams();
		}

		private boolean isNeedBtSco() {
			final AudioOutDevice audioOutDevice = this.adm.getAudioOutDevice();
			return audioOutDevice == AudioOutDevice.BLUETOOTH_HEADSET;
		}

		private void hardwareAudioFocusRelease() {
			if (this.mAudioManager != null) {
				this.mAudioManager.abandonAudioFocus(this.mAfChangeListener);
			}
		}

		private IPreferenceHolder getPreferenceHolder() {
			return App.getManagers().getData().getPreferenceHolder();
		}

		private void sendHardwareStatesAndGetSettings() {
			this.mHwParamsSender.sendHardwareStates();
			this.mHwParamsSender.sendAudioCapabilites();
		}

		@Override
		public void onPeriodicNotification() {
			this.sendCommand(AudioManagerCommand.LOAD_NEW_AUDIO_DATA, 10);
		}

		private void loadNewAudioData() {
			// Loads only inside an open session and while the player is playing; messages that run
			// after release do nothing.
			if (this.mAudioEncodeDecodeAvailable) {
				if (this.mAudioPlayer.isPlayingState()) {
					this.mAudioPlayer.loadNewAudioData();
				}
			}
		}
	}

	/**
	 * Matches the brand string on platform levels up to GINGERBREAD_MR1; used by both native-audio
	 * decisions.
	 */
	private static boolean isYusu() {
		return Build.BRAND.equals("yusu") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1;
	}

	/**
	 * Matches only on JELLY_BEAN_MR1 with both the manufacturer and model strings equal.
	 */
	private static boolean isGalaxyTab2OnJellyBean() {
		return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.MANUFACTURER.equals("samsung") && Build.MODEL.equals("GT-P3110");
	}

	/**
	 * Matches the model string on platform levels up to GINGERBREAD_MR1.
	 */
	private static boolean isMicromax() {
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && Build.MODEL.equals("Micromax A72");
	}
}
