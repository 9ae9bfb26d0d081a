package app.subsidiary;

import androidx.lifecycle.MutableLiveData;

import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import kotlin.Pair;

import subsidiary.SubsidiaryController;

import io.reactivex.Completable;
import io.reactivex.Single;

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

    Single<Pair<Boolean, Boolean>> getSubsidiaryStatus();

    SubsidiaryMemberType getMemberType();

    SubsidiaryMemberType resolveMemberType();

    MutableLiveData<Boolean> getErrorState();

    /**
     * In SubsidiaryViewModel each confirmation request replaces the pending one, and answers
     * arrive through onEvent.
     */
    Single<Boolean> requestConditionsConfirmation();

    void setFamilyMembersInfo(GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo);

    Single<Boolean> requestStatusConfirmation();

    /** Asked when the member is neither registered nor was shown the dialog within the year. */
    Single<Boolean> shouldShowWarning();

    /** Runs before the member's register or unregister answer is asked for. */
    Completable updateSetting(boolean enabled);
}
