// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the battery helper's contract.
package com.vc.interfaces;

import android.os.Bundle;

import com.vc.hwlib.BatteryHelper;

public interface IBatteryHelper {
    void update(Bundle batteryExtras);

    BatteryHelper.BatteryState getState();
}
