package app.preferences;

import app.common2.PreferencesHelper;

/**
 * Holds the PreferencesHelper that EventBusFactory hands in; the visit summary view model keeps
 * one of these.
 */
public final class PreferencesRepository {
    public final PreferencesHelper preferencesHelper;

    public PreferencesRepository(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }
}
