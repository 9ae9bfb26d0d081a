/*
 * Registers and unregisters consumers that receive an Integer trim-memory level.
 */
package content.compat;

import androidx.core.util.Consumer;

public interface OnTrimMemoryProvider {
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
