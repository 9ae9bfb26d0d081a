/*
 * Returns a typed empty map by delegating to PersistentHashMap's companion. The result is the
 * androidx compose PersistentMap, not this package's PersistentMap interface.
 */
package persistent.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

public final class PersistentCollectionsKt {
    /**
     * Returns the empty map provided by PersistentHashMap's companion.
     */
    public static final <K, V> PersistentMap<K, V> emptyMap() {
        return PersistentHashMap.Companion.emptyOf$runtime_release();
    }
}
