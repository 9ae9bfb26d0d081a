/*
 * Content-type function for the lazy list: given a row index, it returns that row's content type.
 */
package app.lazylist;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemLookup extends Lambda implements Function1 {
    public final List items;

    public ItemLookup(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // The element is discarded. On a standard list an out-of-range index still throws here, as
        // it would when reading the list directly.
        this.items.get(((Number) obj).intValue());
        // every item has the same (null) content type
        return null;
    }
}
