/*
 * Declares a persistent map over a raw Map. builder() yields a mutable Map whose build() returns a
 * PersistentMap again.
 */
package persistent.collections;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface PersistentMap<K, V> extends Map, KMappedMarker {

    public interface PersistentMapBuilder<K, V> extends Map<K, V>, KMutableMap {
        PersistentMap<K, V> build();
    }

    PersistentMapBuilder<K, V> builder();
}
