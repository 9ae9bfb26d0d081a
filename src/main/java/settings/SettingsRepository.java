package settings;

import app.preferences.PreferencesRepository;

/**
 * The app settings a screen's view model holds: read from and kept in the stored preferences.
 */
public final class SettingsRepository {
    public final PreferencesRepository preferences;

    public SettingsRepository(PreferencesRepository preferences) {
        this.preferences = preferences;
    }
}
