/*
 * Listens for connectivity, battery, media-button, ringer, wired-headset and Bluetooth broadcasts
 * and forwards each to the matching app manager. onReceive handles network, battery and media
 * actions itself and passes the rest to handleAudioActions, which passes anything it doesn't
 * recognize on to handleBtActions. Wired and Bluetooth headset types are cached in atomic fields
 * that the handlers update. register pushes those cached values to the audio manager before
 * subscribing. Each headset change also posts an EventAudioOutChanged on the default EventBus.
 */
package com.vc.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.KeyEvent;

import com.vc.app.App;
import com.vc.data.enums.BluetoothAdapterState;
import com.vc.data.enums.HeadsetType;
import com.vc.hwlib.bluetooth.BluetoothHelper;
import com.vc.intent.EventAudioOutChanged;
import com.vc.intent.SystemActions;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.SimpleBroadcastReceiver;
import com.vc.utils.log.TraceHelper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class RunTimeReceiver extends BroadcastReceiver implements SimpleBroadcastReceiver {

	private final static String TAG = RunTimeReceiver.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	

	/**
	 * The filter comes from SystemActions, so any action listed there but not matched below
	 * reaches handleBtActions and is dropped without effect.
	 */
	private final IntentFilter mReceiverFilter = SystemActions.getIntentFilter();

	/**
	 * The wired headset starts as NONE until a plug or noisy broadcast arrives, while the
	 * Bluetooth value starts from BluetoothHelper's saved device in the constructor.
	 */
	private final AtomicReference<HeadsetType> mWiredHeadset = new AtomicReference<>(HeadsetType.NONE);
	private final AtomicReference<HeadsetType> mBtHeadset;
	private final AtomicBoolean mNeedInitFirstBtState = new AtomicBoolean(true);

	/**
	 * Private, so instances come only from newInstance, which exposes only the
	 * SimpleBroadcastReceiver interface.
	 */
	private RunTimeReceiver() {
		mBtHeadset = new AtomicReference<>(BluetoothHelper.getInstance().getSavedBtAudioDevice());
	}

	public static SimpleBroadcastReceiver newInstance() {
		return new RunTimeReceiver();
	}

	private IntentFilter getIntentFilter() {
		return mReceiverFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (App.getConfig().isShowReceivedIntents) {

			TraceHelper.printTraceMethodName("action =  " + action);
		}

		// Both a connectivity change and the user unlocking the device make the network helper
		// recheck, with false passed as its isConnectionStable argument.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || action.equals(Intent.ACTION_USER_PRESENT)) {

			App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
		} else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

			updateBatteryInfo(intent);
		} else if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {

			handleMediaButton(intent);
		} else {
			handleAudioActions(intent);
		}
	}

	private void handleMediaButton(Intent intent) {
		final KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		// Hook, play/pause, stop, close and end-call keys all end the current conference. Only
		// ACTION_DOWN counts, so one press and release finishes the call once.
		switch (key.getKeyCode()) {

		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_HEADSETHOOK:
		case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
		case KeyEvent.KEYCODE_MEDIA_STOP:
		case KeyEvent.KEYCODE_MEDIA_CLOSE:

			if (key.getAction() == KeyEvent.ACTION_DOWN) {
				App.getManagers().getAppLogic().getConferenceManager().finishCall();
			}

			break;
		}
	}

	private void updateBatteryInfo(Intent intent) {
		App.getManagers().getHardware().getBattery().update(intent.getExtras());
	}

	private void handleAudioActions(Intent intent) {
		String action = intent.getAction();

		// Audio becoming noisy is treated as the wired headset being removed, so the cache and the
		// audio manager are cleared together.
		if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

			// disconnect wired headset
			mWiredHeadset.set(HeadsetType.NONE);
			getAudio().setWiredHeadset(HeadsetType.NONE);
			notifyAudioOutChanged();
		} else if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
			// A missing extra falls back to RINGER_MODE_NORMAL.
			int ringerMode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL);
			getAudio().setRingerMode(ringerMode);
		} else if (action.equals(Intent.ACTION_HEADSET_PLUG)) {

			// wired headset plugged or unplugged
			final boolean connState = intent.getIntExtra("state", 0) != 0;
			final boolean hasMicrophone = intent.getIntExtra("microphone", 0) != 0;

			final HeadsetType wiredDeviceType;

			if (connState) {
				if (hasMicrophone) {
					wiredDeviceType = HeadsetType.HEADSET;
				} else {
					wiredDeviceType = HeadsetType.HEADPHONES;
				}
			} else {
				wiredDeviceType = HeadsetType.NONE;
			}

			if (App.getConfig().isShowReceivedIntents) {
				Log.i(TAG, "new wired headset type =  " + wiredDeviceType + " name = " + intent.getStringExtra("name"));
			}

			mWiredHeadset.set(wiredDeviceType);

			getAudio().setWiredHeadset(wiredDeviceType);
			notifyAudioOutChanged();
		} else {
			handleBtActions(intent);
		}
	}

	private void handleBtActions(Intent intent) {
		String action = intent.getAction();

		// In each Bluetooth branch a device that BluetoothHelper maps to NONE is skipped, so only
		// recognized headset types change the cached state or notify listeners.
		if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
			HeadsetType btDeviceType = extractDeviceType(intent, true);

			if (btDeviceType != HeadsetType.NONE) {
				mBtHeadset.set(btDeviceType);
				mNeedInitFirstBtState.set(false);
				getAudio().setBtHeadset(btDeviceType);
				notifyAudioOutChanged();
			}
		} else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {

			// On disconnect the device type acts only as a filter; the cache is reset to NONE
			// rather than to that type.
			HeadsetType btDeviceType = extractDeviceType(intent, false);

			if (btDeviceType != HeadsetType.NONE) {
				mBtHeadset.set(HeadsetType.NONE);
				mNeedInitFirstBtState.set(false);
				getAudio().setBtHeadset(HeadsetType.NONE);
				notifyAudioOutChanged();
			}
		} else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
			// Only CONNECTED and DISCONNECTED update anything; other states of the enum fall to
			// default and are ignored.
			BluetoothAdapterState state = BluetoothAdapterState.getStateFromIntent(intent);

			HeadsetType btDeviceType = extractDeviceType(intent, state.isConnected());

			if (btDeviceType != HeadsetType.NONE) {

				switch (state) {

				case CONNECTED:
					mBtHeadset.set(btDeviceType);
					mNeedInitFirstBtState.set(false);

					getAudio().setBtHeadset(btDeviceType);
					notifyAudioOutChanged();

					break;

				case DISCONNECTED:
					mBtHeadset.set(HeadsetType.NONE);
					mNeedInitFirstBtState.set(false);

					getAudio().setBtHeadset(HeadsetType.NONE);
					notifyAudioOutChanged();

					break;
				default:
					break;
				}
			}
		} else if (action.equals(SystemActions.ACTION_BT_HEADSET_AUDIO_STATE_CHANGED)
				|| action.equals(SystemActions.ACTION_BT_HEADSET_CONNECTION_STATE_CHANGE)) {
			// A missing profile state counts as disconnected; after the type check, states other
			// than connected and disconnected change nothing.
			int state = intent.getIntExtra(SystemActions.EXTRA_BT_PROFILE_STATE, SystemActions.STATE_BT_PROFILE_DISCONNECTED);

			HeadsetType btDeviceType = extractDeviceType(intent, state == SystemActions.STATE_BT_PROFILE_CONNECTED ? true : false);

			if (btDeviceType != HeadsetType.NONE) {
				if (state == SystemActions.STATE_BT_PROFILE_CONNECTED) {

					mBtHeadset.set(btDeviceType);
					mNeedInitFirstBtState.set(false);

					getAudio().setBtHeadset(btDeviceType);
					notifyAudioOutChanged();
				} else if (state == SystemActions.STATE_BT_PROFILE_DISCONNECTED) {

					mBtHeadset.set(HeadsetType.NONE);
					mNeedInitFirstBtState.set(false);

					getAudio().setBtHeadset(HeadsetType.NONE);
					notifyAudioOutChanged();
				}
			}
		} else if (action.equals(SystemActions.ACTION_NEW_SCO_AUDIO_STATE)) {
			// Bluetooth SCO audio state changed
			int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

			if (App.getConfig().isShowReceivedIntents) {
				Log.i(TAG, "new SCO state = " + state);
			}

			// When the extra is missing, -1 is passed on to scoStateChanged unchanged. Nothing is
			// cached here and no EventAudioOutChanged is posted.
			getAudio().scoStateChanged(state);
		}
	}

	private IAudioManager getAudio() {
		return App.getManagers().getHardware().getAudio();
	}

	/**
	 * isConnected only shapes the debug log text; the returned type comes from BluetoothHelper for
	 * the intent's EXTRA_DEVICE.
	 */
	private HeadsetType extractDeviceType(Intent intent, boolean isConnected) {
		final BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		final HeadsetType deviceType = BluetoothHelper.getInstance().getBtDeviceType(btDevice);

		if (App.getConfig().isDebug) {
			StringBuilder out = new StringBuilder();

			out.append("BT device ").append(isConnected ? "CONNECTED" : "DISCONNECTED");
			BluetoothHelper.getInstance().getDeviceInfo(out, btDevice);
			out.append("\n").append(deviceType).append("\nbt audio = ").append(BluetoothHelper.getInstance().getConnectedBtAudio());

			Log.i(TAG, out.toString());
		}

		return deviceType;
	}

	private void notifyAudioOutChanged() {
		EventBus.getDefault().post(new EventAudioOutChanged());
	}

	@Override
	public void register() {
		// The cached states are pushed before registering, so the audio manager holds them even if
		// no headset broadcast arrives afterwards.
		getAudio().setHeadsetStates(mWiredHeadset.get(), mBtHeadset.get());
		App.getAppContext().registerReceiver(this, getIntentFilter());
	}

	@Override
	public void unregister() {
		// Any exception from unregisterReceiver, such as the receiver not being registered, is
		// swallowed, so repeated unregister calls don't throw.
		try {
			App.getAppContext().unregisterReceiver(this);
		} catch (Exception e) {
		}
	}

}
