package app.popup;

import android.content.SharedPreferences;

import app.common2.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backs the push-registration popup indicator with the default shared preferences, under the key
 * "popup_indicator". The indicator reads true until false is stored (see PopupIndicatorSaver and
 * the read in app.dispatch2.CallbackDispatcher).
 */
public final class PopupPreferences {
    /** Read by the merged callbacks before they use an instance; reading it loads this class. */
    public static final int STABLE = 0;

    public final SharedPreferences preferences;

    public PopupPreferences(PreferencesHelper sharedPrefsHelper) {
        Intrinsics.checkNotNullParameter(sharedPrefsHelper, "sharedPrefsHelper");
        this.preferences = sharedPrefsHelper.getDefaultPreferences();
    }
}
