/*
 * Reads, once at construction, the boolean values of those FeatureToggle keys that Firebase Remote
 * Config currently holds, and serves them as a source with priority 100000. A toggle whose key is
 * absent is not stored, so hasToggle reports false and a composite falls back to another source or
 * to the default.
 */
package app.featuretoggles;

import android.util.Log;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import timber.log.Timber;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteFeatureToggles implements FeatureToggleSource {
    public final int priority;
    /**
     * Keyed by remoteKey and filled in enum declaration order. It holds only the keys found
     * remotely.
     */
    public final LinkedHashMap<String, Boolean> remoteValues = new LinkedHashMap<>();

    public RemoteFeatureToggles() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Set<String> setTypes = ((HashMap) remoteConfig.getAll()).keySet();
            for (FeatureToggle featureToggle : FeatureToggle.values()) {
                // Only keys already present in the config are read, so a missing key is left out
                // instead of being stored as whatever getBoolean returns for it.
                if (setTypes.contains(featureToggle.remoteKey)) {
                    LinkedHashMap<String, Boolean> linkedHashMap = remoteValues;
                    String remoteKey = featureToggle.remoteKey;
                    linkedHashMap.put(remoteKey, Boolean.valueOf(remoteConfig.getBoolean(remoteKey)));
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the cast of getAll's result, is logged and
            // swallowed. Values stored before the failure stay, so the source may hold only some
            // of the keys.
            Timber.tag("RemoteFeatureTogglesProvider").log(Log.WARN, e);
            Timber.tag("RemoteFeatureTogglesProvider")
                   .log(40, "Couldn't initialize remote feature toggles data. Error: " + e.getMessage());
        }
        // Assigned after the try block, so the priority is set even when loading failed.
        priority = 100000;
    }

    @Override
    public final boolean hasToggle(FeatureToggle toggle) {
        return remoteValues.containsKey(toggle.remoteKey);
    }

    @Override
    public final Boolean getToggleValue(FeatureToggle toggle) {
        return remoteValues.get(toggle.remoteKey);
    }

    @Override
    public final int getPriority() {
        return priority;
    }
}
