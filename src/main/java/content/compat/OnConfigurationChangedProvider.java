/*
 * Lets callers register and unregister consumers that receive each changed Configuration.
 */
package content.compat;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public interface OnConfigurationChangedProvider {
    void addOnConfigurationChangedListener(Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
