/*
 * Calls setupWebView on the fragment each time the observed stream emits. The emitted value itself
 * is never read.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

/* ---------- [init] ---------- */
public final class DermaInitObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public DermaInitObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        this.fragment.setupWebView();
    }
}
