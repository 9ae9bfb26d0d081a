// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the vibration manager's contract.
package com.vc.interfaces;

public interface IVibrationManager {
    enum VibrationType {
        RING,
        CENTRATE_MODE,
        EXPERT_MODE_ON,
        EXPERT_MODE_OFF,
        WRONG_ANGEL
    }

    void vibrate(VibrationType vibrationType);

    void stopVibrate();
}
