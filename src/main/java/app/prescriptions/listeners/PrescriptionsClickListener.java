/*
 * Routes a click to one of two fragment actions picked by a fixed mode. Mode 0 passes the fragment
 * and the clicked view to the fragment's static submit handler. Any other mode sets the view
 * model's selection count to 3, wrapped in a tracing enter/exit pair.
 */
package app.prescriptions.listeners;

import android.view.View;

import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;

import okhttp.tracing.ClickTrace;

public final class PrescriptionsClickListener implements View.OnClickListener {

    /**
     * Set once at construction: 0 selects submit, and every other value selects the
     * selection-count branch.
     */
    public final int mode;
    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsClickListener(PrescriptionsRequestFragment f, int mode) {
        this.mode = mode;
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PrescriptionsRequestFragment.onSubmitClicked(fragment, v);
                return;
            default:
                {
                    // Click handling is wrapped by the tracing enter/exit calls
                    ClickTrace.onClickEnter(v);
                    try {
                        fragment.viewModel.setSelectionCount(3);
                        ClickTrace.onClickExit();
                        return;
                    } catch (Throwable e) {
                        // Exit is also called on the failure path, so each enter gets one exit
                        // before the throwable is rethrown.
                        ClickTrace.onClickExit();
                        throw e;
                    }
                }
        }
    }
}
