// Stand-in for the monitoring agent's service API (the agent is outside code that no registry serves); called members only.
package com.hp.rum.mobile.rmservice;

import android.content.Context;

/**
 * The agent binds each component of the app to its monitor service, which sends what the hooks
 * collect to its server. The stand-in has no monitor service, so there is nothing to bind.
 */
public final class RUMMonitorServiceAPI {

    private RUMMonitorServiceAPI() {
    }

    public static void bindService(Context context) {
    }

    public static void unbindService(Context context) {
    }
}
