// Stand-in for the video-call engine SDK (com.vc, not served by any registry): short messages to the user.
package com.vc.gui.dialogs;

import android.content.Context;
import android.widget.Toast;

import com.vc.app.App;

public class AlertGenerator {
    public static void showToast(int messageId) {
        showToast(App.getAppContext(), messageId);
    }

    public static void showToast(String message) {
        showToast(App.getAppContext(), message);
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
