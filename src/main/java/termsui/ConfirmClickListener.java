package termsui;

import android.view.View;

import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;

import okhttp.tracing.ClickTrace;

/**
 * Confirm sends the member's acceptance of the terms; in read-only mode there is nothing to send,
 * and the view model reports the terms as not required.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final TermsOfUseFragment fragment;

    public ConfirmClickListener(TermsOfUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            boolean required = !fragment.readOnly;
            fragment.viewModel.loadTermsOfUse(required, required);
            ClickTrace.exit();
        } catch (Throwable th) {
            ClickTrace.exit();
            throw th;
        }
    }
}
