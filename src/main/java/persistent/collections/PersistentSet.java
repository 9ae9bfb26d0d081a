package persistent.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Declares no members of its own; it only combines Set with KMappedMarker.
 */
public interface PersistentSet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
