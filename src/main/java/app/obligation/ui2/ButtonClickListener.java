/*
 * Routes clicks on two buttons of the obligation request screen, chosen by index, and wraps each
 * click in a click trace. Index 0 logs an event through the view model and then sets its
 * navigate-back event. Any other index hands the click to the fragment's loading-button handler.
 */
package app.obligation.ui2;

import android.view.View;

import app.obligation.adddetails.ObligationAddDetailsViewModel;
import okhttp.tracing.ClickTrace;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final ObligationRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        // the index selects which of the fragment's click actions runs
        switch (this.index) {
            case 0:
                ClickTrace.enter(view);
                try {
                    ObligationAddDetailsViewModel viewModel = this.fragment.getViewModel();
                    viewModel.logEvent("1399:5029:1826:1611");
                    // The event is set with null as its value, and only after the log call, so the
                    // event is logged before navigation is triggered.
                    viewModel.navigateBackEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            default:
                ClickTrace.enter(view);
                try {
                    ObligationRequestFragment.onLoadingButtonClicked(this.fragment);
                } finally {
                    ClickTrace.exit();
                }
                return;
        }
    }

    public ButtonClickListener(ObligationRequestFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
