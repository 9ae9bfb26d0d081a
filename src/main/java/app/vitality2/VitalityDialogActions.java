/*
 * Handles the buttons and lifecycle callbacks of one text-input dialog in the Vitality flow. The
 * dialog kind is fixed at construction as a ViewState, and its ordinal picks the behaviour in each
 * switch. Every callback works only through the shared VitalityViewModel: it tracks fixed event
 * codes, sets the model's live-data events, and starts repository requests whose subscriptions are
 * kept in the model's CompositeDisposable. The e-mail approval kind validates the input, saves a
 * changed address to the patient details and registers for Vitality. The exit approval kind
 * cancels the membership.
 */
package app.vitality2;

import app.customer.SignedInCustomer;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.callbacks.SwitchCallback;
import app.common.StringBuilders;
import com.renletix.obnetec.R;
import io.reactivex.Single;
import app.ui.dialogs.TextInputDialogFragment;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import com.renletix.obnetec.api.model.user.PatientInfoDiscreteField;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

import kotlin.jvm.internal.Intrinsics;

import textinput.SingleLineUiModel;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import vitalitydialog.FragmentListener;
import vitalitydialog.ViewState;

import vitality.membership.MembershipDetails;
import vitality.model.VitalityEnrollment;
import vitality.model.VitalityStatus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Keeps no state beyond the view model and the dialog kind, so each callback reads and writes the
 * view model directly.
 */
public final class VitalityDialogActions implements FragmentListener {
    public final VitalityViewModel viewModel;
    /**
     * Its ordinal, 0 to 8, chooses the branch in onCloseClick, showScreen and onActionClick;
     * showScreen throws for any other ordinal.
     */
    public final ViewState dialogType;

    public VitalityDialogActions(VitalityViewModel vitalityViewModel, ViewState viewState) {
        this.viewModel = vitalityViewModel;
        this.dialogType = viewState;
    }

    @Override
    public final void onStart(TextInputDialogFragment textInputDialogFragment) {
        Intrinsics.checkNotNullParameter(textInputDialogFragment, "dialog");
        VitalityViewModel.handleScreenState(this.viewModel, this.dialogType, textInputDialogFragment);
    }

    @Override
    public final void onRetry(TextInputDialogFragment textInputDialogFragment) {
        VitalityViewModel.handleScreenState(this.viewModel, this.dialogType, textInputDialogFragment);
    }

    @Override
    public final void clearDialog() {
        // The value set is null, so the update itself is the signal and carries no data.
        this.viewModel.closeEvent.setValue(null);
    }

    @Override
    public final void onCloseClick() {
        VitalityViewModel vitalityViewModel = this.viewModel;
        ViewState dialogFragmentType = this.dialogType;
        Objects.requireNonNull(vitalityViewModel);
        // Only ordinals 0 and 2 track an event, each with its own fixed code; every kind then sets
        // clearEvent.
        int ordinal = dialogFragmentType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                vitalityViewModel.trackEvent("4348:4354:4349:1611");
            }
        } else {
            vitalityViewModel.trackEvent("4348:4353:4349:1611");
        }
        vitalityViewModel.clearEvent.setValue(null);
    }

    @Override
    public final void showScreen() {
        VitalityViewModel vitalityViewModel = this.viewModel;
        ViewState dialogType = this.dialogType;
        // Throws NullPointerException if the content provider is unset, even though this method
        // does not otherwise use it.
        Objects.requireNonNull(vitalityViewModel.contentProvider);
        Intrinsics.checkNotNullParameter(dialogType, "vitalityDialogFragmentTypeEnum");
        ScreenCode screenCode;
        // Maps each kind to the ScreenCode logged for the Vitality feature; an ordinal above 8
        // throws NoWhenBranchMatchedException instead of logging.
        switch (dialogType.ordinal()) {
            case 0:
                screenCode = ScreenCode.VITALITY_NOT_ELIGIBLE_SCREEN;
                break;
            case 1:
                screenCode = ScreenCode.VITALITY_UNDERAGE_SCREEN;
                break;
            case 2:
                screenCode = ScreenCode.VITALITY_EXPLANATION_SCREEN;
                break;
            case 3:
                screenCode = ScreenCode.VITALITY_EMAIL_APPROVAL_SCREEN;
                break;
            case 4:
                screenCode = ScreenCode.VITALITY_SUCCESS_SCREEN;
                break;
            case 5:
                screenCode = ScreenCode.VITALITY_ALREADY_SIGNED_SCREEN;
                break;
            case 6:
                screenCode = ScreenCode.VITALITY_RENEWED_REGISTRATION_SCREEN;
                break;
            case 7:
                screenCode = ScreenCode.VITALITY_NOT_SIGNED_SCREEN;
                break;
            case 8:
                screenCode = ScreenCode.VITALITY_EXIT_APPROVAL_SCREEN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        BiLogger.logScreen(FeatureModule.VITALITY_APP, screenCode);
    }

    @Override
    public final void onActionClick(TextInputDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        VitalityViewModel vitalityViewModel = this.viewModel;
        ViewState dialogType = this.dialogType;
        Objects.requireNonNull(vitalityViewModel);
        int ordinal = dialogType.ordinal();
        // Stays null unless the exit-approval branch finds a membership id in the cached status.
        String membershipId = null;
        switch (ordinal) {
            case 0:
                vitalityViewModel.trackEvent("4348:4353:4350:1611");
                vitalityViewModel.notEligibleEvent.setValue(null);
                break;
            case 1:
                vitalityViewModel.closeEvent.setValue(null);
                break;
            case 2:
                vitalityViewModel.trackEvent("4348:4354:2557:1611");
                // Hands the terms step to a new VitalityTermsActions bound to the same view model,
                // then dismisses this dialog.
                vitalityViewModel.navigationEvent.setValue(new VitalityTermsActions(vitalityViewModel));
                dialog.dismiss();
                break;
            case 3: {
                vitalityViewModel.trackEvent("4348:4356:4351:1611");
                // Blank text shows the required-field error and text failing isTextValid shows the
                // format error; only valid text is accepted. A dialog with no text input is never
                // accepted, so the click then does nothing beyond tracking.
                SingleLineTextInput input = dialog.textInput;
                boolean isInputAccepted;
                if (input != null) {
                    boolean hasError;
                    if (input.isTextBlank()) {
                        dialog.showInputError(input, R.string.email_is_required);
                        hasError = true;
                    } else if (input.isTextValid()) {
                        // On valid input the ui model's frame is reset and any message is cleared;
                        // the end icon is set only when the input already has one. A null ui model
                        // skips all three.
                        SingleLineUiModel uiModel = dialog.inputUiModel;
                        boolean hasEndDrawable = input.hasEndDrawable();
                        if (uiModel != null) {
                            uiModel.setFrameDrawable(R.drawable.ic_vitality_dialog_actions_ui_model);
                        }
                        if (uiModel != null) {
                            uiModel.setMessage(null);
                        }
                        if (hasEndDrawable && uiModel != null) {
                            uiModel.setEndDrawable(R.drawable.ic_vitality_dialog_actions_end_icon);
                        }
                        hasError = false;
                    } else {
                        dialog.showInputError(input, R.string.vitality_dialog_actions_input_error);
                        hasError = true;
                    }
                    isInputAccepted = !hasError;
                } else {
                    isInputAccepted = false;
                }
                if (isInputAccepted) {
                    Objects.requireNonNull(vitalityViewModel.getAuthenticatedUser);
                    CustomerInfo loggedCustomerInfo = SignedInCustomer.info;
                    // A signed-in customer with no info gives null here, which never equals the
                    // entered text, so the patient update then runs.
                    String currentEmail = loggedCustomerInfo != null ? loggedCustomerInfo.getEmail() : null;
                    SingleLineTextInput emailInput = dialog.textInput;
                    String inputText;
                    if (emailInput != null) {
                        inputText = emailInput.getInputText();
                    } else {
                        inputText = null;
                    }
                    // Null input text becomes the empty string, so email is never null below.
                    String email = inputText == null ? "" : inputText;
                    // A changed e-mail is saved to the patient details first
                    if (!Intrinsics.areEqual(email, currentEmail)) {
                        // The body carries one discrete field, named email, holding the entered
                        // text.
                        PatientInfoBody body = new PatientInfoBody();
                        ArrayList<PatientInfoDiscreteField> fields = new ArrayList<>();
                        PatientInfoDiscreteField field = new PatientInfoDiscreteField();
                        field.setFieldName("email");
                        field.setFieldValue(email);
                        fields.add(field);
                        body.setDiscreteFields(fields);
                        int memberIdCode = vitalityViewModel.memberNumber;
                        String memberId;
                        // -1 marks an unknown member number; both it and memberId must be set. For
                        // example, memberNumber -1 with memberId set reports "memberIdCode = -1 ,
                        // memberId isInitialized = true" as a technical error, and registration
                        // still goes ahead.
                        if (memberIdCode != -1 && (memberId = vitalityViewModel.memberId) != null) {
                            // Runs on the computation scheduler, delivers on the main thread, and
                            // is kept in disposables so clearing them stops it.
                            vitalityViewModel.disposables.add(vitalityViewModel.updateDetailsRepository.updatePatientInfo(memberIdCode, memberId, body).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VitalityRegistrationConsumer(vitalityViewModel, 1), new VitalityEventConsumer(vitalityViewModel, 1)));
                        } else {
                            vitalityViewModel.showTechnicalError(StringBuilders.of("memberIdCode = ").append(vitalityViewModel.memberNumber).append(" , memberId isInitialized = ").append(vitalityViewModel.memberId != null).toString());
                        }
                    }
                    // Registration starts whether or not the update above ran or finished; the two
                    // requests are not chained.
                    vitalityViewModel.loadingLiveData.setValue(Boolean.TRUE);
                    // Tags the loading state with the dialog it belongs to.
                    vitalityViewModel.loadingStateLiveData.setValue(ViewState.EMAIL_APPROVAL);
                    CustomerInfo customerInfo = vitalityViewModel.customerInfo;
                    if (customerInfo == null) {
                        // Throws UninitializedPropertyAccessException, so a missing customerInfo
                        // ends the click before any request; the throw null after it is never
                        // reached. The same holds for the three reads below.
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    // Gender is 2 when the sex equals the fixed one-character string and 1
                    // otherwise, including when the sex is null.
                    int gender = Intrinsics.areEqual(customerInfo.getSex(), "\u05e0") ? 2 : 1;
                    CustomerInfo customerInfo1 = vitalityViewModel.customerInfo;
                    if (customerInfo1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    String technicalId = customerInfo1.getTechnicalId();
                    CustomerInfo customerInfo2 = vitalityViewModel.customerInfo;
                    if (customerInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    String firstNameHebrew = customerInfo2.getFirstNameHebrew();
                    CustomerInfo customerInfo3 = vitalityViewModel.customerInfo;
                    if (customerInfo3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    // The enrollment uses the entered e-mail rather than the stored one, together
                    // with the customer's technical id, first name, gender code and birth date.
                    VitalityEnrollment enrollment = new VitalityEnrollment(technicalId, firstNameHebrew, gender, email, customerInfo3.getBirthDate());
                    CompositeDisposable disposables = vitalityViewModel.disposables;
                    Single single = vitalityViewModel.vitalityRepository.register(enrollment).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    VitalityStatusConsumer onSuccess = new VitalityStatusConsumer(vitalityViewModel, 0);
                    VitalityRegistrationConsumer onError = new VitalityRegistrationConsumer(vitalityViewModel, 0);
                    // One observer takes both outcomes: success goes to VitalityStatusConsumer and
                    // failure to VitalityRegistrationConsumer.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    // The observer is itself the Disposable, so clearing disposables also cancels
                    // the registration.
                    disposables.add(observer);
                }
                break;
            }
            case 4:
                // Kinds 4 to 6 each finish the flow through completeWithEvent, each with its own
                // fixed code.
                vitalityViewModel.completeWithEvent("4348:4357:4352:1611");
                break;
            case 5:
                vitalityViewModel.completeWithEvent("4348:4393:4352:1611");
                break;
            case 6:
                vitalityViewModel.completeWithEvent("4348:4383:4352:1611");
                break;
            case 7:
                vitalityViewModel.trackEvent("4348:4551:2557:1611");
                // Opens the program screen by its route name, then dismisses the dialog.
                vitalityViewModel.openScreen("VITALITY_PROGRAM");
                dialog.dismiss();
                break;
            case 8: {
                vitalityViewModel.trackEvent("4348:4552:4553:1611");
                // Loading is switched on before the id check, so the null-id path below reports
                // its error with loading already set.
                vitalityViewModel.loadingLiveData.setValue(Boolean.TRUE);
                vitalityViewModel.loadingStateLiveData.setValue(ViewState.EXIT_APPROVAL);
                // A missing status or missing membership details leaves membershipId null.
                VitalityStatus vitalityStatus = vitalityViewModel.vitalityStatus;
                if (vitalityStatus != null) {
                    MembershipDetails membershipDetails = vitalityStatus.valueObject;
                    if (membershipDetails != null) {
                        membershipId = membershipDetails.membershipId;
                    }
                }
                if (membershipId != null) {
                    CompositeDisposable disposables = vitalityViewModel.disposables;
                    // Long.parseLong throws NumberFormatException for a non-numeric id, on the
                    // click itself rather than inside the Single.
                    Single single = vitalityViewModel.vitalityRepository.cancelMembership(Long.parseLong(membershipId)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    // Success goes to a SwitchCallback holding the view model and this dialog;
                    // failure goes to VitalityRegistrationConsumer.
                    SwitchCallback onSuccess = new SwitchCallback(vitalityViewModel, dialog, 16);
                    VitalityRegistrationConsumer onError = new VitalityRegistrationConsumer(vitalityViewModel, 2);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    disposables.add(observer);
                    break;
                }
                vitalityViewModel.showTechnicalError("membershipId = null");
                break;
            }
            default:
                break;
        }
    }
}
