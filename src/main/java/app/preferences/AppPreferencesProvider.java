/*
 * Wraps the SharedPreferences from the injected provider in a new AppPreferences on each get(); a
 * null value fails the AppPreferences not-null check.
 */
package app.preferences;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class AppPreferencesProvider implements Provider {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppPreferencesProvider(Provider<SharedPreferences> sharedPreferencesProvider2) {
        this.sharedPreferencesProvider = sharedPreferencesProvider2;
    }

    @Override
    public final Object get() {
        return new AppPreferences(this.sharedPreferencesProvider.get());
    }
}
