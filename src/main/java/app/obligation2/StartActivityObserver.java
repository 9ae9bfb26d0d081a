/*
 * Turns each emitted string into an intent through IntentUtils and starts it from the results
 * fragment.
 */
package app.obligation2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import intents.IntentUtils;

import java.util.Objects;

public final class StartActivityObserver implements Observer<String> {

    public final ResultsFragment fragment;

    public StartActivityObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final String s) {
        final Fragment fragment = this.fragment;
        // A null fragment reference throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(fragment);
        fragment.startActivity(IntentUtils.createIntent(s));
    }
}
