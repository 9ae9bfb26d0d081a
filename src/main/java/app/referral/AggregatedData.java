/*
 * Holds the shared state of one referral request: the fixed group and member ids, plus the values
 * the flow's steps fill in, some as plain fields and some as Rx or state streams.
 */
package app.referral;

import app.obligation.referral.Referral;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import obligation.model.ObligationRequest;
import obligations.treatment.PreferredProvider;
import obligations.treatment.TreatmentCode;
import obligations.treatment.TreatmentField;
import data.DataState;
import streams.StateStream;
import io.reactivex.subjects.BehaviorSubject;
import optional.OptionalValue;

import java.util.Date;
import java.util.List;

public final class AggregatedData {

    public TreatmentField appointment;

    public List<PreferredProvider> referralEntries;

    public final StateStream<DataState<ObligationRequest>> searchResult;

    public List<? extends TreatmentCode> sections;

    public Date date = null;

    public Referral draft = null;

    /** The chosen date; an empty value when it is cleared. */
    public final BehaviorSubject<OptionalValue<Date>> dateRelay = BehaviorSubject.createDefault(new OptionalValue<>(null));

    /** The free text of the additional details step. */
    public final BehaviorSubject<String> freeTextRelay = BehaviorSubject.createDefault("");

    public StateStream<String> searchQuery = StateStream.withValue("");
    public boolean isCompleted = false;
    public final int groupId;

    public final String memberId;

    public AggregatedData(int groupId, String memberId) {
        // memberId must be non-null; Kotlin's check throws otherwise.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.groupId = groupId;
        this.memberId = memberId;
        // Both lists start as Kotlin's shared read-only empty list, so they are replaced rather
        // than added to.
        List emptyList = EmptyList.INSTANCE;
        this.referralEntries = emptyList;
        this.sections = emptyList;
        // The search result starts as a DataState holding null.
        this.searchResult = StateStream.withValue(new DataState<>(null));
    }
}
