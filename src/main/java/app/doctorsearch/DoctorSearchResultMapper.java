/*
 * Converts a DoctorSearchResult into the DoctorUiEntity used for a loaded search. Name,
 * speciality, address and the associated and assignable flags are copied through unchanged. The
 * only derived value is the ineligibility text, which is looked up through ResourceHelper from the
 * result's Ineligibility value. That text is null when the result has no ineligibility.
 */
package app.doctorsearch;

import app.common2.ResourceHelper;

import app.doctor2.DoctorSearchResult;

import app.doctor2.DoctorState;

import com.renletix.obnetec.R;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implements the RxJava Function interface, so it can be passed directly to map on a stream of
 * search results.
 */
public final class DoctorSearchResultMapper implements Function<DoctorSearchResult, DoctorState.Loaded.DoctorUiEntity> {
    public final ResourceHelper resourceProvider;

    public DoctorSearchResultMapper(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.resourceProvider = resourceHelper;
    }

    @Override // functions.Function
    public final DoctorState.Loaded.DoctorUiEntity apply(DoctorSearchResult doctorSearchResult) {
        String str;
        Intrinsics.checkNotNullParameter(doctorSearchResult, "doctorSearchResult");
        String nameValue = doctorSearchResult.getName();
        String specialityValue = doctorSearchResult.getSpeciality();
        boolean isAssociatedValue = doctorSearchResult.isAssociated();
        String addressValue = doctorSearchResult.getAddress();
        boolean isAssignableValue = doctorSearchResult.isAssignable();
        DoctorSearchResult.Ineligibility ineligibilityValue = doctorSearchResult.getIneligibility();
        if (ineligibilityValue != null) {
            ResourceHelper resourceHelper = this.resourceProvider;
            // Branching is on the enum's ordinal, so reordering the Ineligibility constants
            // changes which text is chosen. For example, ordinal 0 picks the no-new-patients
            // string and ordinal 1 picks the associated string.
            int ordinal = ineligibilityValue.ordinal();
            int i;
            if (ordinal == 0) {
                i = R.string.doctor_search_result_ineligibility_no_new_patients;
            } else if (ordinal == 1) {
                i = R.string.doctor_search_result_ineligibility_associated;
            } else {
                // Any Ineligibility constant past ordinal 1 lands here and throws
                // NoWhenBranchMatchedException, so a new constant needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
            str = resourceHelper.getString(i);
        } else {
            str = null;
        }
        // Argument order must match the DoctorUiEntity constructor, with the ineligibility text
        // passed last and possibly null.
        return new DoctorState.Loaded.DoctorUiEntity(nameValue, specialityValue, isAssociatedValue, addressValue, isAssignableValue, str);
    }
}
