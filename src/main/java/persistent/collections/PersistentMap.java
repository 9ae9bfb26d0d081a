package persistent.collections;

import markers.MappedMarker;
import markers.MutableMapMarker;

import java.util.Map;

/**
 * Extends the raw Map type, so only the builder view carries the K and V types.
 */
public interface PersistentMap<K, V> extends Map, MappedMarker {

    public interface PersistentMapBuilder<K, V> extends Map<K, V>, MutableMapMarker {
        PersistentMap<K, V> build();
    }

    PersistentMapBuilder<K, V> builder();
}
