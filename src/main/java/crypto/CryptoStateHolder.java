package crypto;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's crypto state: whether a secure lock screen protects the keystore keys that the
 * encrypted files and the fingerprint login use. The last state seen is kept in storage, so a
 * start can tell when it changed.
 */
public final class CryptoStateHolder {

    public static final String SECURE = "SECURE";
    public static final String NOT_SECURE = "NOT_SECURE";

    public final Context context;
    public final Storage storage;

    public CryptoStateHolder(Context context, SharedPreferences preferences) {
        this.context = context;
        this.storage = new Storage(preferences);
    }

    public String currentState() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure() ? SECURE : NOT_SECURE;
    }

    public static final class Storage {
        private static final String KEY = "crypto_state";

        public final SharedPreferences preferences;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String readState() {
            return preferences.getString(KEY, null);
        }

        public void writeState(String state) {
            preferences.edit().putString(KEY, state).apply();
        }
    }
}
