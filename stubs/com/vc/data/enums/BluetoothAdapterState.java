// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the Bluetooth adapter's connection state from a broadcast.
package com.vc.data.enums;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public enum BluetoothAdapterState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING;

    public boolean isConnected() {
        return this == CONNECTED;
    }

    public static BluetoothAdapterState getStateFromIntent(Intent intent) {
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED)) {
            case BluetoothAdapter.STATE_CONNECTING:
                return CONNECTING;
            case BluetoothAdapter.STATE_CONNECTED:
                return CONNECTED;
            case BluetoothAdapter.STATE_DISCONNECTING:
                return DISCONNECTING;
            default:
                return DISCONNECTED;
        }
    }
}
