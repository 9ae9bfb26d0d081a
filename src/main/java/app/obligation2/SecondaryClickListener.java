/*
 * Closes the labs popup on click. Type 0 and every other type take branches that each call
 * onPopupClosed on the labs view model between ClickTrace.enter and exit. The dialogs in this
 * package set this listener in the primary button slot.
 */
package app.obligation2;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class SecondaryClickListener implements View.OnClickListener {

    public final int clickType;

    public final ResultsFragment fragment;

    public SecondaryClickListener(final ResultsFragment fragment, final int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.clickType) {
            case 0: {
                ClickTrace.enter(view);
                try {
                    this.fragment.getLabsViewModel().onPopupClosed();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            default: {
                ClickTrace.enter(view);
                try {
                    this.fragment.getLabsViewModel().onPopupClosed();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
        }
    }
}
