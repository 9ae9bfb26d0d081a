// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a text dump of the device configuration for reports.
package com.vc.utils;

import android.content.Context;

public class ConfigurationHelper {
    public static String getConfigurationInfo(Context context) {
        return "Configuration: " + context.getResources().getConfiguration();
    }
}
