// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the battery state kept from the last battery broadcast.
package com.vc.hwlib;

import android.os.BatteryManager;
import android.os.Bundle;

import com.vc.interfaces.IBatteryHelper;

public class BatteryHelper implements IBatteryHelper {
    private static final BatteryHelper INSTANCE = new BatteryHelper();
    private volatile BatteryState mState = new BatteryState(100, 100, false, 0);

    public static BatteryHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void update(Bundle extras) {
        if (extras == null) {
            return;
        }
        int status = extras.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        mState = new BatteryState(extras.getInt(BatteryManager.EXTRA_LEVEL, 100),
                extras.getInt(BatteryManager.EXTRA_SCALE, 100),
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
                extras.getInt(BatteryManager.EXTRA_TEMPERATURE, 0));
    }

    @Override
    public BatteryState getState() {
        return mState;
    }

    public static class BatteryState {
        private final int mLevel;
        private final int mScale;
        private final boolean mCharging;
        private final int mTemperature;

        public BatteryState(int level, int scale, boolean charging, int temperature) {
            mLevel = level;
            mScale = scale;
            mCharging = charging;
            mTemperature = temperature;
        }

        public int batteryPercentage() {
            return mScale > 0 ? mLevel * 100 / mScale : mLevel;
        }

        public boolean isCharging() {
            return mCharging;
        }

        /** Tenths of a degree Celsius, as the broadcast gives it. */
        public int getTemperature() {
            return mTemperature;
        }
    }
}
