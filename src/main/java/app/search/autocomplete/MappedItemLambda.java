/*
 * Maps a position to a value. The Number argument is unboxed and used to fetch an element from
 * items, and that element is passed to mapper, whose result is returned.
 */
package app.search.autocomplete;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MappedItemLambda extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public MappedItemLambda(Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object it) {
        int index = ((Number)it).intValue();
        // A position outside the list makes List.get throw before mapper runs.
        Object item = this.items.get(index);
        return this.mapper.invoke(item);
    }
}
