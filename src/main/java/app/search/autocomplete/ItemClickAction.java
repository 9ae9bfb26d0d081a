/*
 * Click callback that binds one Suggestion to an index listener. Invoking it passes the
 * suggestion's own index field to onClick and returns Unit.
 */
package app.search.autocomplete;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import search.suggestions.SearchUiState.Results.Suggestion;

public final class ItemClickAction extends Lambda implements Function0 {
    public final Function1<Integer, Unit> onClick;
    public final Suggestion item;

    public ItemClickAction(Function1<? super Integer, Unit> onClick, Suggestion item) {
        super(0);
        this.onClick = (Function1<Integer, Unit>) onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Reports the index stored in the suggestion, not a position in any list.
        this.onClick.invoke(this.item.index);
        return Unit.INSTANCE;
    }
}
