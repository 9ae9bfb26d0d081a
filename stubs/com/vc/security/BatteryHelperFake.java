// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the no-op battery helper.
package com.vc.security;

import android.os.Bundle;

import com.vc.hwlib.BatteryHelper;
import com.vc.interfaces.IBatteryHelper;

public class BatteryHelperFake implements IBatteryHelper {
    private static final BatteryHelperFake INSTANCE = new BatteryHelperFake();
    private final BatteryHelper.BatteryState mState = new BatteryHelper.BatteryState(100, 100, false, 0);

    public static BatteryHelperFake getInstance() {
        return INSTANCE;
    }

    @Override
    public void update(Bundle batteryExtras) {
    }

    @Override
    public BatteryHelper.BatteryState getState() {
        return mState;
    }
}
