/*
 * Sends a back-press event from the observed stream to the fragment's handleBackPress, the same
 * method the back key listeners call. The emitted value is ignored.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

/* ---------- [back press] ---------- */
public final class DermaBackObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public DermaBackObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaWebViewFragment fragment = this.fragment;
        DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
        fragment.handleBackPress();
    }
}
