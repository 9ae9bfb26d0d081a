/*
 * Holds the state and one-shot events of a doctor search screen on top of BaseViewModel, which
 * receives the error manager and error mapper. The finish, navigation and refresh events are
 * SingleLiveEvent instances, and the screen state is a Compose MutableState that starts at
 * DoctorState.Empty and uses structural equality. searchChannel is a MutableSharedFlow with no
 * replay and no extra buffer, so an emit waits for every collector present and keeps nothing for
 * collectors that arrive later. memberIdCode is a delegated property backed by a Delegates.notNull
 * delegate, and delegatedProperties[0] is the property reference handed to that delegate.
 * NavigateToDoctorDetailsEntity carries the four values for a navigation event and has value-based
 * equality.
 */
package app.doctorsearch2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.StringBuilders;


import app.parcel.ConvertUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.MutableState;

import app.ui.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.doctorsearch.DoctorSearchResultMapper;
import app.doctor2.DoctorSearchResult;
import app.doctor2.DoctorState;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * View model for doctor search
 *
 */
public final class DoctorSearchViewModel extends BaseViewModel {

    /**
     * Property references of the delegated properties
     */
    public static final KProperty<?>[] delegatedProperties = {
            ConvertUtils.createBinding(DoctorSearchViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)};

    /**
     * Activity finishing event
     */
    public final SingleLiveEvent<Unit> finishEvents = new SingleLiveEvent<>();

    /**
     * Activity navigation event (live data)
     */
    public final SingleLiveEvent<NavigateToDoctorDetailsEntity> navigationEvents = new SingleLiveEvent<>();

    /**
     * Doctor search result mapper
     */
    public final DoctorSearchResultMapper doctorMapper;

    /**
     * State of the Doctor search screen
     */
    public final MutableState doctorsState = SnapshotStateKt.mutableStateOf(DoctorState.Empty.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Delegate holding the doctor member code identification
     */
    public final kotlin.properties.ReadWriteProperty memberIdCodeDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    /**
     * Activity refresh event (live data)
     */
    public final SingleLiveEvent<Unit> refreshEvents = new SingleLiveEvent<>();

    /**
     * Search request channel
     */
    public final MutableSharedFlow searchChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    /**
     * List of doctors
     */
    public ArrayList<DoctorSearchResult> doctors;

    /**
     * Doctor member identification
     */
    public String memberId;

    /**
     * Loading flag
     */
    public boolean isLoading;

    /**
     * Doctor member identification code, held by memberIdCodeDelegate; reading it before it is set throws.
     */
    public final int getMemberIdCode() {
        // The delegate stores the code boxed as an Integer, and it is unboxed here through
        // Number.intValue. The KProperty at index 0 is the only entry in delegatedProperties, and
        // the delegate uses it to name the property in its error.
        return ((Number) this.memberIdCodeDelegate.getValue(this, delegatedProperties[0])).intValue();
    }

    /**
     * Any int is accepted, 0 and negative values included, and a later getMemberIdCode returns it.
     * Calling this before any read is what keeps the getter from throwing.
     */
    public final void setMemberIdCode(int memberIdCode) {
        this.memberIdCodeDelegate.setValue(this, delegatedProperties[0], Integer.valueOf(memberIdCode));
    }

    static {
        new Companion(null);
    }

    /**
     * The constructor.
     *
     * @param errorManager Error manager instance
     * @param errorMapper Error mapper instance
     * @param doctorSearchResultToDoctorUiEntityMapper Doctor search result mapper
     */
    public DoctorSearchViewModel(
            @NonNull final ErrorManager errorManager,
            @NonNull final ErrorMapper errorMapper,
            @NonNull final DoctorSearchResultMapper doctorSearchResultToDoctorUiEntityMapper) {

        super(errorManager, errorMapper);

        this.doctorMapper = doctorSearchResultToDoctorUiEntityMapper;
    }

    /**
     * Entity to encapsulate data for navigation to Doctor details activity
     */
    public final static class NavigateToDoctorDetailsEntity {

        /**
         * Member ID
         */
        public final String memberId;

        /**
         * Position Id of doctor.
         */
        public final int positionId;

        /**
         * member Id Code.
         */
        public final int memberIdCode;

        /**
         * Employee Id.
         */
        public final int employeeId;

        /**
         * The parameter order is memberId, memberIdCode, employeeId, positionId, which differs
         * from the field declaration order. Since the last three are all ints, swapping them at a
         * call site compiles without any error.
         */
        public NavigateToDoctorDetailsEntity(
                final String memberId,
                final int memberIdCode,
                final int employeeId,
                final int positionId) {
            // A null memberId throws NullPointerException naming the parameter. hashCode depends
            // on this, because it calls memberId.hashCode() with no null check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "memberId");
            this.memberId = memberId;
            this.memberIdCode = memberIdCode;
            this.employeeId = employeeId;
            this.positionId = positionId;
        }

        /**
         * After the prefix, the builder appends the four fields in constructor order and closes
         * with ')'. For code 5, employee 7 and position 9, the text ends with ", memberIdCode=5,
         * employeeId=7, positionId=9)".
         */
        @NonNull
        @Override
        public final String toString() {
            int code = this.memberIdCode;
            int employee = this.employeeId;
            int position = this.positionId;
            StringBuilder builder = StringBuilders.of("NavigateToDoctorDetailsEntity(memberId=");
            builder.append(this.memberId);
            builder.append(", memberIdCode=");
            builder.append(code);
            builder.append(", employeeId=");
            builder.append(employee);
            builder.append(", positionId=");
            builder.append(position);
            builder.append(')');
            return builder.toString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean equals(@Nullable final Object other) {
            // A reference-equal object returns true at once, and any other type returns false,
            // including a subclass-free null.
            if (this == other) {
                return true;
            } else if (!(other instanceof DoctorSearchViewModel.NavigateToDoctorDetailsEntity)) {
                return false;
            } else {
                final DoctorSearchViewModel.NavigateToDoctorDetailsEntity entity = (DoctorSearchViewModel.NavigateToDoctorDetailsEntity)other;
                // Intrinsics.areEqual compares the two memberId strings with equals and is
                // null-safe. The int fields are then compared in order, and the first mismatch
                // returns false.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.memberId, entity.memberId)) {
                    return false;
                } else if (this.memberIdCode != entity.memberIdCode) {
                    return false;
                } else if (this.employeeId != entity.employeeId) {
                    return false;
                } else {
                    return this.positionId == entity.positionId;
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final int hashCode() {
            // The hash folds the same four fields that equals compares, using multiplier 31 and
            // silent int overflow. For memberId "a" (hash 97) with code 1, employee 2 and position
            // 3: 97*31+1=3008, 3008*31+2=93250, 93250*31+3=2890753.
            int memberIdHash = this.memberId.hashCode();
            int code = this.memberIdCode;
            return (((memberIdHash * 31 + code) * 31 + this.employeeId) * 31) + this.positionId;
        }
    }

    /**
     * A companion object for {@link DoctorSearchViewModel} instance
     */
    public static final class Companion {

        /**
         * Class constructor
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
