// Stand-in for the video-call engine SDK (com.vc, not served by any registry): holds and releases the wake and Wi-Fi locks.
package com.vc.hwlib;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

public class PowerLock {
    private static final PowerLock INSTANCE = new PowerLock();

    public static PowerLock getInstance() {
        return INSTANCE;
    }

    public synchronized void lockPower(PowerManager.WakeLock lock) {
        if (lock != null && !lock.isHeld()) {
            lock.acquire();
        }
    }

    public synchronized void unlockPower(PowerManager.WakeLock lock) {
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }

    public synchronized void lockWifi(WifiManager.WifiLock lock) {
        if (lock != null && !lock.isHeld()) {
            lock.acquire();
        }
    }

    public synchronized void unlockWifi(WifiManager.WifiLock lock) {
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
