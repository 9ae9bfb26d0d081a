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

    /** The search is done: the flow returns to the screen that opened it (see currentScreen). */
    public final void goBackSuccess() {
        notifyAutoCompleteSearchFinished();
    }

    /** The ids a screen of this request logs with its screen view: the request's group and member. */
    public final RequestInfo getRequestInfo() {
        return new RequestInfo(aggregatedData.groupId, aggregatedData.memberId);
    }

    public static final class RequestInfo {
        public final int obligationId;
        public final String approvalId;

        public RequestInfo(int obligationId, String approvalId) {
            this.obligationId = obligationId;
            this.approvalId = approvalId;
        }
    }
}
