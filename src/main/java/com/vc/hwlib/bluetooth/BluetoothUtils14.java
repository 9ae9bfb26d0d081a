package com.vc.hwlib.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.HeadsetType;

/**
 * Extend methods API for BT
 * 
 */
@TargetApi(14)
public class BluetoothUtils14 extends BluetoothUtils9 {
	/**
	 * Tag for the debug log below.
	 */
	private static final String TAG = BluetoothUtils14.class.getSimpleName();

	public BluetoothUtils14() {
		super();
	}

	// Headset profile takes precedence over A2DP
	@Override
	public HeadsetType getConnectedBtAudio() {
		// Both states start disconnected so that every early exit falls through to NONE.
		int headsetState = BluetoothProfile.STATE_DISCONNECTED;
		int a2pdState = BluetoothProfile.STATE_DISCONNECTED;
		
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Check if device supports Bluetooth
		if (bluetoothAdapter != null) {
           // Device supports Bluetooth
            if (bluetoothAdapter.isEnabled()) {
            	// Device's Bluetooth is on
            	// Get the profile connection state for the Bluetooth Headset
            	headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            	   
            	// Get the profile connection state for A2DP (Advanced Audio Distribution Profile)
      			a2pdState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
      			
      			if(App.getConfig().isDebug) Log.i(TAG, "headsetState = " + headsetState + " a2pdProfileConnectionState = " + a2pdState);
            }
        }
		// The headset profile is checked first, so a device with both profiles connected reports
		// HEADSET. An absent or disabled adapter leaves both states disconnected and yields NONE.
		return (headsetState == BluetoothProfile.STATE_CONNECTED)? HeadsetType.HEADSET : 
							((a2pdState == BluetoothProfile.STATE_CONNECTED)? HeadsetType.HEADPHONES : HeadsetType.NONE);
	}
}
