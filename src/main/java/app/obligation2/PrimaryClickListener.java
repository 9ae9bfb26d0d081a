/*
 * Closes the labs popup on click. Both branches, type 0 and the default, call onPopupClosed on the
 * fragment's labs view model inside a ClickTrace enter/exit pair. The stored type code only picks
 * between these two branches, which do the same thing.
 */
package app.obligation2;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class PrimaryClickListener implements View.OnClickListener {

    public final int clickType;

    public final ResultsFragment fragment;

    public PrimaryClickListener(final ResultsFragment fragment, final int clickType) {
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
