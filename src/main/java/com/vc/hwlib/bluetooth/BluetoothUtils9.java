/*
 * Finds Bluetooth audio devices among the adapter's paired devices and formats paired-device
 * details as text for diagnostics. getBondedDevices supplies the device set, getBtDeviceType
 * classifies each device, and getSavedBtAudioDevice picks the result, which getConnectedBtAudio
 * returns directly. getBondedDevicesInfo calls getConnectedBtAudio through virtual dispatch, so a
 * subclass override changes its header, and then appends one getDeviceInfo record per device.
 * Nothing is cached; the default adapter is queried on each call.
 */
package com.vc.hwlib.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.vc.data.enums.HeadsetType;
import com.vc.interfaces.IBluetoothUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Level API 9
 * 
 */
@TargetApi(9)
public class BluetoothUtils9 implements IBluetoothUtils{

	/**
	 * Returns the type of the audio device found among the paired Bluetooth devices.
	 */
	@Override
	public HeadsetType getConnectedBtAudio() {
		HeadsetType audioDeviceType = getSavedBtAudioDevice();
		return audioDeviceType;
	}
	
	/**
	 * At the moment, check the BT device belongs to CATEGORY_AUDIO and this audio device already is in BT paired device list.
	 */
	@Override
	public HeadsetType getSavedBtAudioDevice(){
		HeadsetType audioDeviceType = HeadsetType.NONE;
		
		// Empty, never null, when Bluetooth is absent or off, so the loop is skipped and NONE is
		// returned.
		Set<BluetoothDevice> pairedDevices = getBondedDevices();
		// If there are paired devices
	    if (pairedDevices.size() > 0) {
	        // Loop through paired devices
	        for (BluetoothDevice device : pairedDevices) {
	        	HeadsetType curDeviceType = getBtDeviceType(device);
	        	if(HeadsetType.NONE == curDeviceType){
	        		continue;
	        	} else {
	        		// With the classification in this class only HEADSET or NONE reaches here, so
	        		// the first audio device found ends the loop; keeping the latest value matters
	        		// only if an override returns other types.
	        		audioDeviceType = curDeviceType;
	        		// Audio Headset has highest priority
	        		if(audioDeviceType == HeadsetType.HEADSET)
	        			break;
	        	}
	        }
	    }
		return audioDeviceType;
	}
	
	@Override
	public HeadsetType getBtDeviceType(BluetoothDevice btdev){
		boolean  isAudioDevice = false;
    	// A device that reports no class counts as non-audio.
    	BluetoothClass bluetoothDeviceClass = btdev.getBluetoothClass();
    	if(bluetoothDeviceClass != null){
    		int deviceClass = bluetoothDeviceClass.getDeviceClass();
    		// Any device advertising the rendering service qualifies, as do the wearable headset,
    		// car audio and hands-free classes without it; all of them map to HEADSET, never
    		// HEADPHONES.
    		isAudioDevice = bluetoothDeviceClass.hasService(BluetoothClass.Service.RENDER) || 
    				deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO || 
    				deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE;
    	}
    	return isAudioDevice ? HeadsetType.HEADSET : HeadsetType.NONE;
	}

	@Override
	public Set<BluetoothDevice> getBondedDevices() {
		// Returned unchanged when there is no adapter or it is disabled.
		Set<BluetoothDevice> devices = new HashSet<BluetoothDevice>();
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Check if device supports Bluetooth
		if (bluetoothAdapter != null) {
	           // Device supports Bluetooth
	            if (bluetoothAdapter.isEnabled()) {
	            	// Device's Bluetooth is on
	            	devices = bluetoothAdapter.getBondedDevices();
	            }
	        }
		return devices;
	}

	@Override
	public String getBondedDevicesInfo() {
		Set<BluetoothDevice> pairedDevices = getBondedDevices();
		StringBuilder strBuf = new StringBuilder();
		// Shows what the runtime class returns; on a BluetoothUtils14 this is the live profile
		// connection state rather than pairing.
		strBuf.append("isBTHeadsetConnected=").append(getConnectedBtAudio()).append(" BT paired devices:\n[");
		for (BluetoothDevice device : pairedDevices) {
			getDeviceInfo(strBuf, device);
		}
		strBuf.append("\n]");
		return strBuf.toString();
	}

	@Override
	public void getDeviceInfo(StringBuilder strBuf, BluetoothDevice device) {
		// Appends one bracketed record to the caller's builder; a null address or name is printed
		// as "null" by StringBuilder.
		strBuf.append("\nBluetoothDevice [address=").append(device.getAddress()).append(", name=").append(device.getName()).append(", mainClass=");
		BluetoothClass blueToothClass = device.getBluetoothClass();
		if(blueToothClass != null){
			// A major class not listed below appends nothing, leaving "mainClass=" empty, as the
			// null-class branch does.
			int mainClass = blueToothClass.getMajorDeviceClass();
			// see BluetoothClass.Device
			switch (mainClass) {
			case BluetoothClass.Device.Major.COMPUTER:
				strBuf.append("COMPUTER");
				break;
			case BluetoothClass.Device.Major.PHONE:
				strBuf.append("PHONE");
				break;
			case BluetoothClass.Device.Major.NETWORKING:
				strBuf.append("NETWORKING");
				break;
			case BluetoothClass.Device.Major.AUDIO_VIDEO:
				strBuf.append("AUDIO_VIDEO");
				break;
			case BluetoothClass.Device.Major.PERIPHERAL:
				strBuf.append("PERIPHERAL");
				break;
			case BluetoothClass.Device.Major.IMAGING:
				strBuf.append("IMAGING");
				break;
			case BluetoothClass.Device.Major.WEARABLE:
				strBuf.append("WEARABLE");
				break;
			case BluetoothClass.Device.Major.TOY:
				strBuf.append("TOY");
				break;
			case BluetoothClass.Device.Major.HEALTH:
				strBuf.append("HEALTH");
				break;
			case BluetoothClass.Device.Major.UNCATEGORIZED:
				strBuf.append("UNCATEGORIZED");
				break;
			case BluetoothClass.Device.Major.MISC:
				strBuf.append("MISC");
				break;
			}
		} else {
			Log.e(this.getClass().getSimpleName(), "Can't get BluetoothDevice class");
		}
		strBuf.append(", state=");
		int bondState = device.getBondState();
		// Likewise, an unlisted bond state leaves "state=" empty.
		switch (bondState) {
		case BluetoothDevice.BOND_BONDED:
			strBuf.append("BONDED");
			break;
		case BluetoothDevice.ERROR:
			strBuf.append("ERROR");
			break;
		case BluetoothDevice.BOND_BONDING:
			strBuf.append("BONDING");
			break;
		case BluetoothDevice.BOND_NONE:
			strBuf.append("NONE");
			break;
		}
		strBuf.append("]");
	}
	
	
}
