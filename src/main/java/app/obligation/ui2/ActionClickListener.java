package app.obligation.ui2;

import android.view.View;
import okhttp.tracing.ClickTrace;

/**
 * Index 0 submits through the fragment. Any other index sets submitDialogShown to true.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final ObligationRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        // the index selects which of the fragment's click actions runs
        switch (this.index) {
            case 0:
                // h() sits in finally, so it always follows g(view), even when the action throws.
                ClickTrace.enter(view);
                try {
                    ObligationRequestFragment.onSubmitClicked(this.fragment);
                } finally {
                    ClickTrace.exit();
                }
                return;
            default:
                ClickTrace.enter(view);
                try {
                    this.fragment.getViewModel().submitDialogShown.setValue(Boolean.TRUE);
                } finally {
                    ClickTrace.exit();
                }
                return;
        }
    }

    public ActionClickListener(ObligationRequestFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
