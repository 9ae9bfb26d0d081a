/*
 * One row of a treatment code list: a title and a TreatmentCodeUiState of EMPTY, DISABLED or
 * DELETABLE, compared and hashed by both fields.
 */
package app.obligation.referral;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentCodeUiListEntity {
    public final String title;
    public final TreatmentCodeUiState state;

    public enum TreatmentCodeUiState {
        EMPTY,
        DISABLED,
        DELETABLE;
    }

    public TreatmentCodeUiListEntity(String title, TreatmentCodeUiState state) {
        // Both fields are rejected when null, so equals and hashCode call them without null
        // guards.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(state, "state");
        this.title = title;
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TreatmentCodeUiListEntity)) {
            return false;
        }
        TreatmentCodeUiListEntity other = (TreatmentCodeUiListEntity) o;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        // States are enum constants, so reference comparison is exact.
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        // title's hash times 31 plus state's hash; because state is an enum, its hash is
        // identity-based.
        int result = title.hashCode() * 31;
        return state.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TreatmentCodeUiListEntity(title=" + this.title + ", state=" + this.state + ')';
    }
}
