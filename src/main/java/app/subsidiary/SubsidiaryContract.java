package app.subsidiary;

import androidx.lifecycle.MutableLiveData;

import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import rf0.i_2;

import subsidiary.SubsidiaryController;

import app.rx2.q_2;

/**
 * Contract for the subsidiary flow. SubsidiaryViewModel requires setFamilyMembersInfo before
 * resolveMemberType.
 */
public interface SubsidiaryContract {
    void clearDisposables();

    void setContractEventCode(String str);

    void onEvent(SubsidiaryController.DialogAction dialogAction);

    MutableLiveData<Boolean> getLoadingVisibleState();

    void setMemberType(SubsidiaryMemberType memberType);

    q_2<i_2<Boolean, Boolean>> getSubsidiaryStatus();

    SubsidiaryMemberType getMemberType();

    SubsidiaryMemberType resolveMemberType();

    MutableLiveData<Boolean> getErrorState();

    /**
     * In SubsidiaryViewModel each confirmation request replaces the pending one, and answers
     * arrive through onEvent.
     */
    q_2<Boolean> requestConditionsConfirmation();

    void setFamilyMembersInfo(GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo);

    q_2<Boolean> requestStatusConfirmation();
}
