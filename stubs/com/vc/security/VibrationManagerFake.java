// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the no-op vibration manager.
package com.vc.security;

import com.vc.interfaces.IVibrationManager;

public class VibrationManagerFake implements IVibrationManager {
    private static final VibrationManagerFake INSTANCE = new VibrationManagerFake();

    public static VibrationManagerFake getInstance() {
        return INSTANCE;
    }

    @Override
    public void vibrate(VibrationType vibrationType) {
    }

    @Override
    public void stopVibrate() {
    }
}
