/*
 * Carries the arguments for navigating to the BelvoLor filters, as a value object whose only
 * changeable field is isFinishAppointmentActivity. equals, hashCode and toString all cover the
 * same eight fields in declaration order. Two entities are equal exactly when every field matches,
 * and equal entities produce the same hash.
 */
package app.appointments.tracking;

import com.renletix.obnetec.ui.flutter.switch_it.filters.model.BelvoLorFiltersFeatureArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigateToBelvoLorFiltersEntity {
    public final int memberIdCode;
    public final int memberId;
    public final String waitingListStatus;
    public final String entityId;
    public final BelvoLorFiltersFeatureArgs.ProviderDetails providerDetails;
    public final boolean defaultPreference;
    public final String appointmentSelectedDate;
    /**
     * The only field that can change after construction; since hashCode includes it, set it before
     * the entity is used as a hash key or set element.
     */
    public boolean isFinishAppointmentActivity;

    /**
     * The string and providerDetails arguments are declared not null, which hashCode relies on
     * because it calls hashCode on them directly.
     */
    public NavigateToBelvoLorFiltersEntity(int memberIdCode, int memberId, @NotNull String waitingListStatus, @NotNull String entityId, @NotNull BelvoLorFiltersFeatureArgs.ProviderDetails providerDetails, boolean defaultPreference, @NotNull String appointmentSelectedDate, boolean isFinishAppointmentActivity) {
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.waitingListStatus = waitingListStatus;
        this.entityId = entityId;
        this.providerDetails = providerDetails;
        this.defaultPreference = defaultPreference;
        this.appointmentSelectedDate = appointmentSelectedDate;
        this.isFinishAppointmentActivity = isFinishAppointmentActivity;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the usual multiply-by-31 step, booleans as 1 or 0. For example,
        // memberIdCode 2 and memberId 5 give 2 * 31 + 5 = 67 before the strings are folded in, and
        // overflow simply wraps.
        int result = this.memberIdCode;
        result = result * 31 + this.memberId;
        result = result * 31 + this.waitingListStatus.hashCode();
        result = result * 31 + this.entityId.hashCode();
        result = result * 31 + this.providerDetails.hashCode();
        result = result * 31 + (this.defaultPreference ? 1 : 0);
        result = result * 31 + this.appointmentSelectedDate.hashCode();
        return result * 31 + (this.isFinishAppointmentActivity ? 1 : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return "NavigateToBelvoLorFiltersEntity(memberIdCode=" + this.memberIdCode + ", memberId=" + this.memberId + ", waitingListStatus=" + this.waitingListStatus + ", entityId=" + this.entityId + ", providerDetails=" + this.providerDetails + ", defaultPreference=" + this.defaultPreference + ", appointmentSelectedDate=" + this.appointmentSelectedDate + ", isFinishAppointmentActivity=" + this.isFinishAppointmentActivity + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavigateToBelvoLorFiltersEntity)) {
            return false;
        } else {
            NavigateToBelvoLorFiltersEntity otherEntity = (NavigateToBelvoLorFiltersEntity)other;
            // Compares primitives with != and the other fields with Intrinsics.areEqual, which
            // also treats two nulls as equal; the first mismatch returns false.
            if (this.memberIdCode != otherEntity.memberIdCode) {
                return false;
            } else if (this.memberId != otherEntity.memberId) {
                return false;
            } else if (!Intrinsics.areEqual(this.waitingListStatus, otherEntity.waitingListStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.entityId, otherEntity.entityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.providerDetails, otherEntity.providerDetails)) {
                return false;
            } else if (this.defaultPreference != otherEntity.defaultPreference) {
                return false;
            } else if (!Intrinsics.areEqual(this.appointmentSelectedDate, otherEntity.appointmentSelectedDate)) {
                return false;
            } else {
                return this.isFinishAppointmentActivity == otherEntity.isFinishAppointmentActivity;
            }
        }
    }
}
