/*
 * Exposes a PreferenceScreen through the CompatFindPrefs lookup, so settings code can find
 * preferences by key without knowing where they come from.
 */
package com.vc.gui.logic.preference;

import android.preference.Preference;
import android.preference.PreferenceScreen;

/**
 * Find the preference from screen by key.
 * 
 */
public class FindPrefsFromScreen extends CompatFindPrefs {
    private final PreferenceScreen mPreferenceSource;

    public FindPrefsFromScreen(PreferenceScreen preferenceSource) {
        mPreferenceSource = preferenceSource;
    }

    @Override
    public Preference findPreference(CharSequence key) {
        return mPreferenceSource.findPreference(key);
    }
}
