/*
 * Exposes a PreferenceManager through the CompatFindPrefs lookup, so settings code can find
 * preferences by key without knowing where they come from.
 */
package com.vc.gui.logic.preference;

import android.preference.Preference;
import android.preference.PreferenceManager;

/**
 * Find the preference from manager by key.
 * 
 */
public class FindPrefsFromManager extends CompatFindPrefs {
    private final PreferenceManager mPreferenceSource;

    public FindPrefsFromManager(PreferenceManager preferenceSource) {
        mPreferenceSource = preferenceSource;
    }

    @Override
    public Preference findPreference(CharSequence key) {
        return mPreferenceSource.findPreference(key);
    }
}
