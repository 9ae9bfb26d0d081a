package app.vaccinations;

import androidx.lifecycle.Observer;

import eg0.j_2;

import livedata.SingleLiveEvent2;

import vaccinationgroups.VaccinationGroupData;

import vaccinationargs.VaccinationPerGroupArgs;

import vaccinations.VaccinationsViewModel;

import app.errordialog.ErrorDialogAction;
import app.member4.FamilyMemberInfo;

import java.util.Date;

public final class VaccinationGroupObserver implements Observer {

    public VaccinationGroupObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VaccinationGroupData vaccinationGroupData = (VaccinationGroupData) obj;
        VaccinationGroupFragment vaccinationGroupFragment = this.fragment;
        VaccinationGroupFragment.Companion companion = VaccinationGroupFragment.COMPANION;
        VaccinationsViewModel vaccinationsViewModel = vaccinationGroupFragment.getVaccinationsViewModel();
        String groupName = vaccinationGroupData.groupName;
        int groupIndex = vaccinationGroupData.groupIndex;
        j_2.g(groupName, "vaccinationsGroupName");
        try {
            SingleLiveEvent2<VaccinationPerGroupArgs> screenState = vaccinationsViewModel.screenState;
            String memberId = vaccinationsViewModel.memberId;
            if (memberId == null) {
                j_2.o("memberId");
                throw null;
            }
            int memberNumber = vaccinationsViewModel.memberNumber;
            FamilyMemberInfo familyCustomerInfo = vaccinationsViewModel.familyCustomerInfo;
            if (familyCustomerInfo == null) {
                j_2.o("familyCustomerInfo");
                throw null;
            }
            Date birthDate = familyCustomerInfo.birthDate;
            screenState.setValue(new VaccinationPerGroupArgs(memberId, memberNumber, birthDate, groupIndex));
            vaccinationsViewModel.selectedOption = 2;
            vaccinationsViewModel.setToolbarWithMember(groupName, groupIndex);
        } catch (Exception e) {
            uj0.a_2.b("VaccinationsActivityViewModel").e(5, e);
            vaccinationsViewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    public final VaccinationGroupFragment fragment;
}
