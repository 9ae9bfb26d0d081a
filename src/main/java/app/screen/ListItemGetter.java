/*
 * Per-index function over the captured list: it reads the element at the index, so an out-of-range
 * index throws, then returns null for every index.
 */
package app.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemGetter extends Lambda<Object> implements Function1<Integer, Object> {
    public final List $items;

    public ListItemGetter(List list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Integer obj) {
        int intValue = obj.intValue();
        this.$items.get(intValue);
        return null;
    }
}
