/*
 * Reacts to a chosen vaccination group by moving the shared VaccinationsViewModel to the per-group
 * view. It posts a VaccinationPerGroupArgs built from the member id, member number, birth date and
 * group index, sets selectedOption, and updates the toolbar with the group name. memberId and
 * familyCustomerInfo must be set on the view model first. If either is missing, or any step in the
 * try block throws, the exception is logged as a warning and passed to handleError with a
 * dismiss-only dialog.
 */
package app.vaccinations;

import android.util.Log;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import vaccinationgroups.VaccinationGroupData;

import pergroup.VaccinationPerGroupArgs;

import vaccinations.VaccinationsViewModel;

import app.errordialog.ErrorDialogAction;
import app.member4.FamilyMemberInfo;

import java.util.Date;
import timber.log.Timber;

public final class VaccinationGroupObserver implements Observer {

    public VaccinationGroupObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VaccinationGroupData vaccinationGroupData = (VaccinationGroupData) obj;
        VaccinationGroupFragment vaccinationGroupFragment = this.fragment;
        VaccinationGroupFragment.Companion companion = VaccinationGroupFragment.Companion;
        VaccinationsViewModel vaccinationsViewModel = vaccinationGroupFragment.getVaccinationsViewModel();
        String groupName = vaccinationGroupData.groupName;
        int groupIndex = vaccinationGroupData.groupIndex;
        // A null group name throws here, outside the try block, so it skips the error dialog and
        // reaches the caller.
        Intrinsics.checkNotNullParameter(groupName, "vaccinationsGroupName");
        try {
            SingleLiveEvent2<VaccinationPerGroupArgs> screenState = vaccinationsViewModel.screenState;
            String memberId = vaccinationsViewModel.memberId;
            if (memberId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
            int memberNumber = vaccinationsViewModel.memberNumber;
            FamilyMemberInfo familyCustomerInfo = vaccinationsViewModel.familyCustomerInfo;
            if (familyCustomerInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("familyCustomerInfo");
                throw null;
            }
            // The birth date comes from familyCustomerInfo, and the group index is taken as is
            // from the observed data.
            screenState.setValue(new VaccinationPerGroupArgs(memberId, memberNumber, familyCustomerInfo.birthDate, groupIndex));
            vaccinationsViewModel.selectedOption = 2;
            vaccinationsViewModel.setToolbarWithMember(groupName, groupIndex);
        } catch (Exception e) {
            Timber.tag("VaccinationsActivityViewModel").log(Log.WARN, e);
            vaccinationsViewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    public final VaccinationGroupFragment fragment;
}
