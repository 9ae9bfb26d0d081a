package persistent.collections;

import markers.MappedMarker;

import java.util.Collection;

public interface PersistentSetExtension<E> extends PersistentSet<E>, Collection<E>, MappedMarker {
    /**
     * addItem and removeItem return this same type, so calls can be chained.
     */
    PersistentSetExtension<E> addItem(E e);

    PersistentSetExtension<E> removeItem(E e);
}
