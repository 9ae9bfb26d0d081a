package com.vc.gui.logic.preference;

import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

/**
 * Looks up preferences either from a preference screen or from a preference manager.
 *
 */
public abstract class CompatFindPrefs {
    /**
     * Each overload wraps its source in a new finder, so callers can look preferences up by key
     * without caring which kind of source they hold.
     */
    public static CompatFindPrefs getInstance(PreferenceScreen preferenceSource) {
        return new FindPrefsFromScreen(preferenceSource);
    }

    public static CompatFindPrefs getInstance(PreferenceManager preferenceSource) {
        return new FindPrefsFromManager(preferenceSource);
    }

    /**
     * <p>
     * Finds a Preference based on its key.
     * </p>
     *
     * @param key The key of the Preference to retrieve.
     * @return The {@link Preference} with the key, or null.
     */
    public abstract Preference findPreference(CharSequence key);
}
