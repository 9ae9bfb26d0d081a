/*
 * Bundles many small RxJava completion actions into one class. run() picks a behaviour by the
 * integer kind and casts the stored target to the type that behaviour expects. Most kinds clear a
 * loading flag, hide a loader or fire a callback on a view model. Kind 0 writes a string to
 * Timber, and TechnicalEventLogger uses it to emit serialized log items. Any kind outside 0 to 17
 * falls to the default branch, which treats the target as a Kotlin function and invokes it. Both
 * fields are fixed at construction, so one instance always performs the same action.
 */
package app.telemetry;

import android.util.Log;
import app.servicerequest.ServiceRequestApi;

import androidx.lifecycle.MutableLiveData;

import app.autocomplete.AutoCompleteViewModel;

import app.landevex.BiLogger;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import priterix.viewmodel.coroutines.MemberSelectionViewModel;

import disclaimer.LoaderController;

import app.doctordetails3.DoctorDetailsViewModel;

import app.family3.FamilyMembersViewModel;
import app.family3.LoadingViewModel;
import app.family3.TytoEmailConfirmationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;

import app.otp.pincode.viewmodel.PinCodeViewModel;

import app.provider.details.ProviderDetailsEntity;

import melrotix.ReferralViewModel;

import app.refund2.FamilyMemberViewModel;

import app.security.CardViewModel;

import ui.belvolor.FlutterBelvoLorFiltersViewModel;

import app.obligation.treatment.TreatmentCodeSelectionViewModel;

import app.updatedetails.Callback;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {

    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Its type depends on kind: a String for 0, a view model, fragment or callback for 1 to 17,
     * and a Function0 otherwise. For kind 15 it may be null.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind. A kind paired with the wrong target type
     * fails with ClassCastException only when run() executes, not here.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        DoctorDetailsViewModel doctorDetailsViewModel;
        FamilyMembersViewModel familyMembersViewModel;
        RequestFromDoctorSummaryFragment fragment;
        FlutterBelvoLorFiltersViewModel belvoLorViewModel;
        LoaderController loaderController;
        switch (this.kind) {
            case 0:
                // The string is logged unchanged under the tag Tech, with the fixed priority value
                // shown.
                String valueStr = (String)this.target;
                Timber.tag("Tech").log(52, valueStr);
                break;
            case 1:
                // Kinds 1, 4, 9, 10, 11 and 17 only switch a loading or empty-state flag off on
                // their view model.
                AutoCompleteViewModel autoCompleteViewModel = (AutoCompleteViewModel) this.target;
                Intrinsics.checkNotNullParameter(autoCompleteViewModel, "this$0");
                autoCompleteViewModel.loadingLiveData.setValue(Boolean.FALSE);
                break;
            case 2:
                // The analytics event is sent before the title is touched. If providerDetails is
                // missing, the event is still logged and then UninitializedPropertyAccessException
                // is thrown.
                doctorDetailsViewModel = (DoctorDetailsViewModel)this.target;
                Intrinsics.checkNotNullParameter(doctorDetailsViewModel, "this$0");
                String memberIdCode = String.valueOf(doctorDetailsViewModel.getMemberIdCode());
                String memberId = doctorDetailsViewModel.getMemberId();
                BiLogger.logEventWithIds("7724:7729:7731:2041", memberIdCode, memberId);
                // title is a MutableLiveData, so the setValue call below must run on the main
                // thread.
                MutableLiveData<String> nameLiveData = doctorDetailsViewModel.title;
                ProviderDetailsEntity providerDetailsEntity = doctorDetailsViewModel.providerDetails;
                if (providerDetailsEntity != null) {
                    nameLiveData.setValue(providerDetailsEntity.name);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("providerDetailsEntity");
                    throw null;
                }
            case 3:
                // There is no null check here or in kinds 5, 7 and 16, so a null target fails on
                // the first member access.
                Callback callback = (Callback)this.target;
                callback.onSuccess();
                break;
            case 4:
                MemberSelectionViewModel memberSelectionViewModel = (MemberSelectionViewModel) this.target;
                Intrinsics.checkNotNullParameter(memberSelectionViewModel, "this$0");
                memberSelectionViewModel.setLoading(false);
                break;
            case 5:
                // Navigation is requested on the shared view model before the activity closes.
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                fragment = (RequestFromDoctorSummaryFragment)this.target;
                fragment.sharedViewModel.navigateToDateAndPlace();
                fragment.requireActivity().finish();
                break;
            case 6:
                belvoLorViewModel = (FlutterBelvoLorFiltersViewModel)this.target;
                Intrinsics.checkNotNullParameter(belvoLorViewModel, "this$0");
                belvoLorViewModel.showBelvoLorDialog(true);
                break;
            case 7:
                PinCodeViewModel pinCodeViewModel = (PinCodeViewModel)this.target;
                // Logs at Log.DEBUG under the tag PinCodeFragmentViewModel before the running flag
                // is cleared.
                Timber.tag("PinCodeFragmentViewModel").log(Log.DEBUG, "onTimerFinished: was called");
                pinCodeViewModel.setTimerRunning(false);
                break;
            case 8:
                CardViewModel cardViewModel = (CardViewModel)this.target;
                Intrinsics.checkNotNullParameter(cardViewModel, "this$0");
                // The login steps are done: the login screen closes with the result it set.
                cardViewModel.navigateEvent.setValue(null);
                break;
            case 9:
                ReferralViewModel referralViewModel = (ReferralViewModel)this.target;
                Intrinsics.checkNotNullParameter(referralViewModel, "this$0");
                referralViewModel.setLoading(false);
                break;
            case 10:
                TreatmentCodeSelectionViewModel treatmentViewModel = (TreatmentCodeSelectionViewModel)this.target;
                Intrinsics.checkNotNullParameter(treatmentViewModel, "this$0");
                treatmentViewModel.isEmptyVisible.setValue(Boolean.FALSE);
                break;
            case 11:
                ObligationDateAndPlaceViewModel dateAndPlaceViewModel = (ObligationDateAndPlaceViewModel)this.target;
                Intrinsics.checkNotNullParameter(dateAndPlaceViewModel, "this$0");
                dateAndPlaceViewModel.setLoading(false);
                break;
            case 12:
                // Kinds 12 to 14 follow the same pattern on three view model types.
                // loaderController must already be assigned; otherwise
                // UninitializedPropertyAccessException is thrown instead of hiding the loader.
                TytoEmailConfirmationViewModel emailConfirmationViewModel = (TytoEmailConfirmationViewModel)this.target;
                Intrinsics.checkNotNullParameter(emailConfirmationViewModel, "this$0");
                loaderController = emailConfirmationViewModel.loaderController;
                if (loaderController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                    throw null;
                }
                loaderController.hide();
                break;
            case 13:
                familyMembersViewModel = (FamilyMembersViewModel)this.target;
                Intrinsics.checkNotNullParameter(familyMembersViewModel, "this$0");
                loaderController = familyMembersViewModel.loaderController;
                if (loaderController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                    throw null;
                }
                loaderController.hide();
                break;
            case 14:
                LoadingViewModel loadingViewModel = (LoadingViewModel)this.target;
                Intrinsics.checkNotNullParameter(loadingViewModel, "this$0");
                loaderController = loadingViewModel.loaderController;
                if (loaderController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                    throw null;
                }
                loaderController.hide();
                break;
            case 15:
                ServiceRequestApi.ActionCallback actionCallback = (ServiceRequestApi.ActionCallback)this.target;
                // Kind 15 is the only kind that accepts a null target, and then it does nothing.
                if (actionCallback != null) {
                    actionCallback.onSuccess();
                }
                break;
            case 16:
                ServiceRequestApi.CompletionCallback completionCallback = (ServiceRequestApi.CompletionCallback)this.target;
                completionCallback.onComplete();
                break;
            case 17:
                FamilyMemberViewModel familyMemberViewModel = (FamilyMemberViewModel)this.target;
                Intrinsics.checkNotNullParameter(familyMemberViewModel, "this$0");
                familyMemberViewModel.loadingState.setValue(Boolean.FALSE);
                break;
            default:
                // Every other kind, including negative ones, lands here. The target must be a
                // Function0, and its result is discarded.
                Function0 block = (Function0)this.target;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke();
        }
    }
}
