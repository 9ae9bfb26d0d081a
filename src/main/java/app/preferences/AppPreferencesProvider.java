package app.preferences;

import android.content.SharedPreferences;

/**
 * Creates a new AppPreferences on each get(), over whatever SharedPreferences the provider
 * supplies.
 */
public final class AppPreferencesProvider implements qf0.a_2 {
    public final qf0.a_2<SharedPreferences> sharedPreferencesProvider;

    public AppPreferencesProvider(qf0.a_2<SharedPreferences> sharedPreferencesProvider2) {
        this.sharedPreferencesProvider = sharedPreferencesProvider2;
    }

    @Override
    public final Object get() {
        return new AppPreferences(this.sharedPreferencesProvider.get());
    }
}
