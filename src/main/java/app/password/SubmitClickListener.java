/*
 * Handles taps on the submit text. Based on the retry handler's state, it either sends the form or
 * shows the cancel dialog.
 */
package app.password;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class SubmitClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public SubmitClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // ClickTrace.exit() is in finally, so it follows ClickTrace.enter() even if the handler throws.
        ClickTrace.enter(view);
        try {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            // Only state 1 submits. Any other value, for example 0, maps to 1 and opens the cancel
            // dialog.
            if ((changePasswordFragment.retryHandler.state == 1 ? 0 : 1) != 0) {
                ChangePasswordFragment.showCancelDialog(changePasswordFragment);
            } else {
                changePasswordFragment.submitForm();
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
