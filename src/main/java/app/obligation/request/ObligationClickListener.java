/*
 * Click listener whose action is chosen by a kind code given at construction. Kind 0 forwards to
 * the fragment's no-appointment handler, and every other kind sets the search view model's display
 * mode to null. Both paths wrap their work in a click trace begin and end.
 */
package app.obligation.request;

import android.view.View;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

public final class ObligationClickListener implements View.OnClickListener {
    public final int kind;
    public final ObligationRequestFragment fragment;

    public ObligationClickListener(ObligationRequestFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClickTrace.begin(view);

                try {
                    ObligationRequestFragment fragment = this.fragment;
                    ObligationRequestFragment.onNoAppointmentClicked(fragment);
                } finally {
                    ClickTrace.end();
                }

                return;
            default:
                ClickTrace.begin(view);

                try {
                    ObligationRequestFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.searchViewModel.getValue().displayMode.setValue(null);
                } finally {
                    ClickTrace.end();
                }

                return;
        }
    }
}
