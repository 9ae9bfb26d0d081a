/*
 * Declares a persistent List and a view over part of one. PersistentSubList keeps only a source
 * reference, an offset and a size, and turns each read at index i into a source read at offset
 * plus i.
 */
package persistent.collections;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

public interface PersistentList<E> extends List<E>, Collection<E>, KMappedMarker {

    // A view of the range [offset, offset + size) of the source list.
    public static final class PersistentSubList<E> extends AbstractList<E> implements PersistentList<E> {
        public final int offset;
        public int size;
        public final PersistentList<E> source;

        public PersistentSubList(PersistentList<? extends E> persistentList, int i, int i2) {
            Intrinsics.checkNotNullParameter(persistentList, "source");
            this.source = (PersistentList<E>) persistentList;
            this.offset = i;
            // Throws unless 0 <= i <= i2 <= source.size(), so an empty view where i equals i2 is
            // allowed.
            AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, persistentList.size());
            this.size = i2 - i;
        }

        @Override
        public E get(int i) {
            AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, this.size);
            return this.source.get(this.offset + i);
        }

        @Override
        public int getSize() {
            return this.size;
        }

        @Override
        public List<E> subList(int i, int i2) {
            AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(i, i2, this.size);
            PersistentList<E> persistentList = this.source;
            int i3 = this.offset;
            // Nested views point straight at the source, not at this view: a view at offset 2
            // asked for subList(1, 3) becomes a view over source indices 3 to 5, end exclusive.
            return new PersistentSubList(persistentList, i + i3, i3 + i2);
        }
    }
}
