package app.referral;

import kotlin.jvm.internal.Intrinsics;
import events.EventStream;
import streams.StateStream;

/**
 * Holds the referral flow's shared data and two streams: completionEvents for finished steps and
 * screenEvents for screen changes.
 */
public final class MelroTixController {

    public final AggregatedData aggregatedData;

    public final StateStream<ReferralEvent> completionEvents;

    public Screen currentScreen;

    public final EventStream<Screen> screenEvents;

    /** Whether the current step takes part in the flow; the triage answer sets it before the flow goes on. */
    public final FlowState flowState = new FlowState();

    public static final class FlowState {
        public boolean isEnabled = true;
    }

    public MelroTixController(AggregatedData aggregatedData) {
        Intrinsics.checkNotNullParameter(aggregatedData, "aggregatedData");
        this.aggregatedData = aggregatedData;
        this.completionEvents = new StateStream<>();
        this.screenEvents = new EventStream<>();
    }

    /**
     * Each notify method only emits a fixed event; observers of completionEvents decide what
     * follows.
     */
    public final void notifyAdditionalDetailsCompleted() {
        this.completionEvents.emit(ReferralEvent.ADDITIONAL_DETAILS_COMPLETED);
    }

    /**
     * Emits the completion event of a step that several flows share, tagged with the flow it
     * completes.
     */
    public final void sendOnReferralCompleteEvent(ReferralEvent event, ReferralEvent.EventKind module) {
        event.category = module;
        this.completionEvents.emit(event);
    }

    public final void notifyAutoCompleteSearchFinished() {
        this.completionEvents.emit(ReferralEvent.AUTO_COMPLETE_SEARCH_FINISHED);
    }
}
