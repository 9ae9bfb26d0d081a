/*
 * Fills a LazyColumn with one entry per string in items. Each invocation builds an ItemLookup for
 * content types and an ItemRow for the row body from the stored fields. It then registers both
 * with the list scope under a count equal to the list size.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ListContent extends Lambda implements Function1 {
    public final List<String> items;
    public final int selectedIndex;
    public final Function1<Integer, Unit> onItemClick;
    public final int extra;
    public final String title;

    public ListContent(List<String> list, int selectedIndex, Function1<? super Integer, Unit> onItemClick, int items, String title) {
        super(1);
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.extra = items;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // A null scope fails here, before any field is read.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List items = this.items;
        int selectedIndex = this.selectedIndex;
        Function1 onItemClick = this.onItemClick;
        int items2 = this.extra;
        String title = this.title;
        int itemCount = items.size();
        ItemLookup itemLookup = new ItemLookup(items);
        // The row body is wrapped in a composable lambda with a fixed key, so the list can compose
        // it for each row. extra is passed through unchanged as ItemRow's fourth argument.
        Function4 composableLambda = ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ItemRow(items, selectedIndex, onItemClick, items2, title));
        // No key function is given, so rows are keyed by position. An empty list registers zero
        // items and draws nothing.
        lazyListScope.items(itemCount, null, itemLookup, composableLambda);
        return Unit.INSTANCE;
    }
}
