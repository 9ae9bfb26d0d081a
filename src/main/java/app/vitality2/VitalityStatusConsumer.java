/*
 * Handles the membership status result and the ends of several background calls for
 * VitalityViewModel, selected by the eventType passed at construction. Type 0 receives a
 * VitalityMembership, moves the screen to EMAIL_APPROVAL and clears loading. Unless its errorCode
 * is one of two excluded codes, it then starts a deleteAnswers enrollment when both ids are
 * present and posts the success dialog; for the excluded codes it only posts the not-eligible
 * message. Types 1 and 2 turn failures into technical errors with fallback text, types 3 and 4 log
 * success, and the remaining types log a failure message.
 */
package app.vitality2;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

import io.reactivex.Single;

import vitality.VitalityRepository;

import vitality.model.VitalityMembership;
import vitality.model.VitalityToObnetecEnrollment;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import vitalitydialog.ViewState;
import app.common2.ResourceHelper;
import vitalitydialog.VitalityDialogState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

public final class VitalityStatusConsumer implements Consumer {
    public final int eventType;
    public final VitalityViewModel viewModel;

    public VitalityStatusConsumer(VitalityViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int type = eventType;
        // This stays null; only the final case reads it, and that case logs null when no Throwable
        // arrives.
        String message = null;
        if (type == 0) {
            VitalityViewModel model = viewModel;
            VitalityMembership vitalityMembership = (VitalityMembership) obj;
            SingleLiveEvent2<ViewState> screenStateLiveData = model.screenStateLiveData;
            ViewState emailApproval = ViewState.EMAIL_APPROVAL;
            // Screen state and loading are set before the errorCode check, so both outcomes below
            // leave loading off.
            screenStateLiveData.setValue(emailApproval);
            model.loadingLiveData.setValue(Boolean.FALSE);
            Integer errorCode = vitalityMembership.errorCode;
            // Either of the two codes compared here skips the enrollment work and the dialog, and
            // falls through to the not-eligible message after this block. A null errorCode passes
            // the check, so a membership with errorCode null or 5 continues into enrollment.
            if ((errorCode == null || errorCode.intValue() != 30107) && ((errorCode = vitalityMembership.errorCode) == null || errorCode.intValue() != 10239)) {
                Long membershipId = vitalityMembership.membershipId;
                // Both ids are needed to build the enrollment. With either one missing, a
                // technical error naming both values is shown, but the code still goes on to post
                // the success dialog below.
                if (!(membershipId == null || vitalityMembership.partyId == null)) {
                    CustomerInfo customerInfo = model.customerInfo;
                    // customerInfo is null until initData's fetch succeeds; a null value throws
                    // UninitializedPropertyAccessException here.
                    if (customerInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    VitalityToObnetecEnrollment enrollment = model.buildVitalityRequest(customerInfo, membershipId.toString(), vitalityMembership.partyId.toString(), "1");
                    CompositeDisposable compositeDisposable = model.disposables;
                    VitalityRepository vitalityRepository = model.vitalityRepository;
                    int memberNumber = model.memberNumber;
                    String memberId = model.memberId;
                    if (memberId != null) {
                        // The work runs on the computation scheduler and the result returns on the
                        // Android main thread, where the handlers' LiveData setValue calls must
                        // run.
                        Single single = vitalityRepository.deleteAnswers(memberNumber, memberId, enrollment).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        VitalityEventConsumer vitalityEventConsumer = new VitalityEventConsumer(model, 4);
                        // VitalityEventConsumer type 4 takes its default case and logs success,
                        // and type 5 of this class logs the failure. The observer goes into
                        // disposables so that onCleared disposes it if the request is still
                        // running.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(vitalityEventConsumer, new VitalityStatusConsumer(model, 5));
                        single.subscribe(observer);
                        compositeDisposable.add(observer);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                } else {
                    model.showTechnicalError("membershipId = " + vitalityMembership.membershipId + "partyId =  " + vitalityMembership.partyId);
                }
                // This is posted after the enrollment call has started, and also when the ids were
                // missing.
                model.statusEvent.setValue(emailApproval);
                SingleLiveEvent2<VitalityDialogState> dialogEvent = model.dialogEvent;
                String insurerCode = vitalityMembership.insurerCode;
                // A missing insurer code becomes an empty string, so the dialog never receives
                // null for it.
                String insurerText = insurerCode == null ? "" : insurerCode;
                ResourceHelper vitalityDialogContentProvider = model.contentProvider;
                boolean newRegistration = model.isNewRegistration;
                ViewState viewState = ViewState.SUCCESS_SCREEN;
                VitalityDialogActions vitalityDialogActions = new VitalityDialogActions(model, viewState);
                Objects.requireNonNull(vitalityDialogContentProvider);
                // isNewRegistration picks both the subtitle and the button label. The same
                // buttonText also fills the later button-text argument of the dialog state.
                String subtitle = newRegistration ? vitalityDialogContentProvider.getString(R.string.account_screen_vitality_title) : vitalityDialogContentProvider.getString(R.string.account_screen_vitality_pending_title);
                String buttonText = newRegistration ? vitalityDialogContentProvider.getString(R.string.approve) : vitalityDialogContentProvider.getString(R.string.cn_confirm);
                // The dialog's buttons act through VitalityDialogActions bound to SUCCESS_SCREEN.
                // The return that follows keeps the not-eligible message from also being posted.
                dialogEvent.setValue(new VitalityDialogState(vitalityDialogContentProvider.getString(R.string.back_button_cd), subtitle, buttonText, "", "", R.drawable.ic_icon_vitality_new, null, insurerText, buttonText, vitalityDialogActions, viewState, model));
                return;
            }
            // This is reached only for the two errorCodes excluded above, and no dialog is posted
            // in that case.
            model.messageLiveData.setValue(model.resourceProvider.getString(R.string.vitality_dialog_not_eligible_message));
        } else if (type == 1) {
            VitalityViewModel model = viewModel;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullExpressionValue(throwable, "t");
            String errorMessage = throwable.getMessage();
            // The fallback gives showTechnicalError, which rejects null, a message even when the
            // Throwable has none.
            if (errorMessage == null) {
                errorMessage = "renew and reset vitality service failed";
            }
            model.showTechnicalError(errorMessage);
        } else if (type == 2) {
            VitalityViewModel model = viewModel;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullExpressionValue(throwable, "t");
            String errorMessage = throwable.getMessage();
            // Same fallback rule as type 1, with its own text.
            if (errorMessage == null) {
                errorMessage = "renew vitality service failed";
            }
            model.showTechnicalError(errorMessage);
        } else if (type == 3) {
            VitalityViewModel model = viewModel;
            Unit unit = (Unit) obj;
            Intrinsics.checkNotNullParameter(model, "this$0");
            model.logInfo("exitVitalityInObnetec service success");
        } else if (type == 4) {
            VitalityViewModel model = viewModel;
            Unit unit = (Unit) obj;
            Intrinsics.checkNotNullParameter(model, "this$0");
            model.logInfo("renew registration of vitality to obnetec success");
        } else {
            VitalityViewModel model = viewModel;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(model, "this$0");
            // Type 5 is the error handler for deleteAnswers; any other type above 4 lands here
            // too, and its argument must also be a Throwable. A null Throwable logs the null
            // message.
            model.logInfo(throwable != null ? throwable.getMessage() : message);
        }
    }
}
