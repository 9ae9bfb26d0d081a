// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the system broadcasts the engine listens to.
package com.vc.intent;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;

public class SystemActions {
    public static final String ACTION_BT_HEADSET_AUDIO_STATE_CHANGED = BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED;
    public static final String ACTION_BT_HEADSET_CONNECTION_STATE_CHANGE = BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED;
    public static final String ACTION_NEW_SCO_AUDIO_STATE = AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED;
    public static final String EXTRA_BT_PROFILE_STATE = BluetoothProfile.EXTRA_STATE;
    public static final int STATE_BT_PROFILE_CONNECTED = BluetoothProfile.STATE_CONNECTED;
    public static final int STATE_BT_PROFILE_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(ACTION_BT_HEADSET_AUDIO_STATE_CHANGED);
        filter.addAction(ACTION_BT_HEADSET_CONNECTION_STATE_CHANGE);
        filter.addAction(ACTION_NEW_SCO_AUDIO_STATE);
        return filter;
    }
}
