/*
 * Passes null to the ValueCallback held in the fragment's filePathCallback, if there is one, then
 * clears the field. This way a later event cannot answer the same callback a second time.
 */
package app.dialog2;

import android.webkit.ValueCallback;

import androidx.lifecycle.Observer;

/* ---------- [observers] ---------- */
public final class UploadCallbackResetObserver implements Observer {
    public final DermaWebViewFragment fragment;

    public UploadCallbackResetObserver(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaWebViewFragment fragment = this.fragment;
        ValueCallback callback = fragment.filePathCallback;
        boolean nullCheck = callback != null;

        if (nullCheck) {
            callback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }
    }
}
