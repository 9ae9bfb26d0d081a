/*
 * On every layout pass, tells the callback whether the soft keyboard looks open by comparing the
 * root view's height with the visible window frame.
 */
package ui.input;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.common2.DensityUtils;
import callbacks.ConfirmCallback;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;

    public final ConfirmCallback presenter;

    @Override
    public final void onGlobalLayout() {
        View rootView = this.rootView;
        ConfirmCallback presenter = this.presenter;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // E.g. root 2000 px and a visible frame from 100 to 1300 give 800, well above the 50 dp
        // threshold, so true is reported; the callback fires each pass even if the answer is
        // unchanged.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > DensityUtils.dpToPx(50.0F)) {
            presenter.onKeyboardVisibilityChanged(true);
        } else {
            presenter.onKeyboardVisibilityChanged(false);
        }
    }

    public KeyboardVisibilityListener(View rootView, ConfirmCallback presenter) {

        this.rootView = rootView;
        this.presenter = presenter;
    }
}
