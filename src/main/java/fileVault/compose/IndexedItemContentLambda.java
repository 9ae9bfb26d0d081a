package fileVault.compose;

import dg0.p_2;

import java.util.List;

public final class IndexedItemContentLambda extends eg0.k_2 implements dg0.l_2 {
    public final p_2 $content;
    public final List $items;

    public IndexedItemContentLambda(p_2 content, List items) {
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
