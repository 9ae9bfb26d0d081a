/*
 * Writes every emitted string into the results fragment's title view.
 */
package app.obligation2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer<String> {

    public final ResultsFragment fragment;

    public TitleObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final String s) {
        final TextView view = this.fragment.titleView;
        // An emission that arrives before the title view is assigned throws an
        // uninitialized-property exception; it is not dropped.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
            throw null;
        }
        view.setText(s);
    }
}
