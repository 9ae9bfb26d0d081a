package persistent.collections;

import markers.MappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Declares no members of its own; it only combines Set with MappedMarker.
 */
public interface PersistentSet<E> extends Set<E>, Collection<E>, MappedMarker {
}
