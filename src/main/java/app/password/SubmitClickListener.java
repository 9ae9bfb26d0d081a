package app.password;

import android.view.View;

import okhttp.tracing.a_2;

public final class SubmitClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;

    public SubmitClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // a_2.h() is in finally, so it follows a_2.g() even if the handler throws.
        a_2.g(view);
        try {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            // Only retryHandler.state == 1 submits the form. Any other state opens the cancel
            // dialog.
            if ((changePasswordFragment.retryHandler.state == 1 ? 0 : 1) != 0) {
                ChangePasswordFragment.showCancelDialog(changePasswordFragment);
            } else {
                changePasswordFragment.submitForm();
            }
        } finally {
            a_2.h();
        }
    }
}
