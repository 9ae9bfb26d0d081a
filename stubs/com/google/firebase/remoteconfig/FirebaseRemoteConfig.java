// Stand-in for Firebase Remote Config (no registry here serves it): answers from the defaults the app sets; nothing is fetched.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final HashMap<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the values that the getters answer with. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Every key that has a value, with the value as text. */
    public synchronized Map<String, String> getAll() {
        return new HashMap<>(values);
    }

    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && ("true".equalsIgnoreCase(value) || "1".equals(value));
    }
}
