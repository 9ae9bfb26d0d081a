/*
 * Declares an ordered set that is also a PersistentList, so its elements have positions. Every
 * update method, by position, by element or by predicate, returns a PersistentOrderedSet as its
 * result. builder() gives a mutable view that is both a List and a Set, and its build() yields a
 * PersistentOrderedSet again.
 */
package persistent.collections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableSet;

import java.util.Collection;
import java.util.List;

public interface PersistentOrderedSet<E> extends PersistentList<E>, Collection<E>, KMappedMarker {

    public interface PersistentOrderedSetBuilder<E> extends List<E>, Collection<E>, KMutableList, KMutableSet {
        PersistentOrderedSet<E> build();
    }

    PersistentOrderedSet<E> addAllItems(Collection<? extends E> collection);

    PersistentOrderedSet<E> addAt(int index, E element);

    PersistentOrderedSet<E> addItem(E element);

    PersistentOrderedSetBuilder<E> builder();

    PersistentOrderedSet<E> filter(Function1<? super E, Boolean> predicate);

    PersistentOrderedSet<E> removeAllItems(Collection<? extends E> collection);

    PersistentOrderedSet<E> removeAt(int index);

    PersistentOrderedSet<E> removeItem(E element);

    PersistentOrderedSet<E> setAt(int index, E element);
}
