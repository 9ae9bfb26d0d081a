/*
 * Handles clicks for ValtaTroFragment, choosing the behavior by the kind number fixed at
 * construction. Kind 0 sends a text-input request event through the flow controller, and any other
 * kind puts a fixed address string into the view model's error message live data. Each branch
 * wraps its work in ClickTrace enter and exit calls.
 */
package app.accessory.stage2;

import android.view.View;

import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import okhttp.tracing.ClickTrace;
import streams.StateStream;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final ValtaTroFragment owner;

    public ActionClickListener(ValtaTroFragment owner, int clickKind) {
        this.kind = clickKind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // ClickTrace.exit sits in the finally block, so the trace closes even when the
                // branch throws.
                ClickTrace.enter(view);
                try {
                    final MelroTixController controller = owner.getViewModel().flowController;
                    final ReferralEvent.EventKind requestType = ReferralEvent.EventKind.MOBILITY_ACCESSORY;
                    final StateStream<ReferralEvent> events = controller.completionEvents;
                    final ReferralEvent event = ReferralEvent.SHOW_TEXT_INPUT_REQUEST;
                    // The category is written onto the shared SHOW_TEXT_INPUT_REQUEST object
                    // itself before it is emitted, so it stays set on that object afterward.
                    event.category = requestType;
                    events.emit(event);
                } finally {
                    ClickTrace.exit();
                }
                break;
            default:
                ClickTrace.enter(view);
                try {
                    owner.getViewModel().errorMessageLiveData.setValue("https://www.healthfund.example/new/eligibilites/3763/");
                } finally {
                    ClickTrace.exit();
                }
        }
    }
}
