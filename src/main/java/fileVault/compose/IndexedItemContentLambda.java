/*
 * Adapts an index-and-item callback to an index-only one: each index is paired with
 * items.get(index). An index outside the list makes get throw IndexOutOfBoundsException.
 */
package fileVault.compose;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class IndexedItemContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Function2 $content;
    public final List $items;

    public IndexedItemContentLambda(Function2 content, List items) {
        super(1);
        this.$content = content;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        return this.$content.invoke(index, this.$items.get(index));
    }
}
