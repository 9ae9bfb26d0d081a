/*
 * Returns null as the key for every index; the items.get call still throws
 * IndexOutOfBoundsException for an index outside the list.
 */
package fileVault.compose;

import java.util.List;

public final class ItemKeyLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List $items;

    public ItemKeyLambda(List items) {
        super(1);
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.$items.get(index);
        return null;
    }
}
