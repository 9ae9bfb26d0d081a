/*
 * Passes a hardware back key press on a view to the fragment's handleBackPress, acting only on
 * key-down. It always returns false, so the event is never marked as handled and still reaches the
 * view's other handlers.
 */
package app.dialog2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    public final DermaWebViewFragment fragment;

    public BackKeyListener(DermaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        DermaWebViewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) fragment.handleBackPress();
        return false;
    }
}
