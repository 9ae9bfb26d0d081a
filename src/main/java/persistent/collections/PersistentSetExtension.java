/*
 * Adds addItem and removeItem to PersistentSet, each returning a PersistentSetExtension as its
 * result.
 */
package persistent.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public interface PersistentSetExtension<E> extends PersistentSet<E>, Collection<E>, KMappedMarker {
    PersistentSetExtension<E> addItem(E e);

    PersistentSetExtension<E> removeItem(E e);
}
