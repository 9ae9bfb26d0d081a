// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the Bluetooth helper's contract.
package com.vc.interfaces;

import android.bluetooth.BluetoothDevice;

import com.vc.data.enums.HeadsetType;

import java.util.Set;

public interface IBluetoothUtils {
    HeadsetType getConnectedBtAudio();

    HeadsetType getSavedBtAudioDevice();

    HeadsetType getBtDeviceType(BluetoothDevice device);

    Set<BluetoothDevice> getBondedDevices();

    String getBondedDevicesInfo();

    void getDeviceInfo(StringBuilder out, BluetoothDevice device);
}
