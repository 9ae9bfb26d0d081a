// Stand-in for the video-call engine SDK (com.vc, not served by any registry): picks the Bluetooth helper for this Android version.
package com.vc.hwlib.bluetooth;

import com.vc.interfaces.IBluetoothUtils;

public class BluetoothHelper {
    private static final IBluetoothUtils INSTANCE = new BluetoothUtils14();

    public static IBluetoothUtils getInstance() {
        return INSTANCE;
    }
}
