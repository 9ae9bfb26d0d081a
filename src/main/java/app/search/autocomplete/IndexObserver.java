/*
 * Observes the selected suggestion index. Each emitted Integer is unboxed and passed to the
 * fragment's onSuggestionSelected callback when one is set, and then the fragment's parent
 * FragmentManager pops its back stack.
 */
package app.search.autocomplete;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexObserver implements Observer {
    public final AutoCompleteFragment fragment;

    public IndexObserver(AutoCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        Integer index = (Integer)it;
        AutoCompleteFragment fragment = this.fragment;
        // A null emission throws here, before the listener or the back-stack pop runs.
        Intrinsics.checkNotNullExpressionValue(index, "it");
        int idx = index;
        Function1 listener = fragment.onSuggestionSelected;
        if (listener != null) {
            listener.invoke(idx);
        }

        // The pop runs even when no listener is set.
        fragment.getParentFragmentManager().popBackStack();
    }
}
