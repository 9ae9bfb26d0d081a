/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the constructor
 * stores a target object and an index, and onClick casts the target to the class that index
 * expects and runs a single handler for it. Cases 0, 3, 9, 14 and 17 pass the view to a static
 * method of the target's class. All other cases wrap their work between ClickTrace.begin(view) and
 * ClickTrace.end(), calling end in the catch block as well before rethrowing, so a failing handler
 * still closes its trace. Many handlers finish or go back from an activity, dismiss a dialog, open
 * another screen or address, or set a value on a view model's LiveData or event.
 */
package app.doctorrequest.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.fragment.app.Fragment;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.onboarding.OnBoardingActivity;
import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;
import com.renletix.obnetec.ui.onboarding.OnBoardingViewModel;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.melvirel.MelviRelActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.timeline.views.VisitSummaryController;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;

import app.login.LoginContainerFragment;
import pdfview.PdfPreviewFragment;
import app.resetpassword.ResetPasswordFragment;
import app.upload.AttachmentViewModel;
import okhttp.tracing.ClickTrace;
import pharm.ui.PharmacyChoiceFragment;
import kotlin.jvm.internal.Intrinsics;
import app.otp.pincode.PinCodeFragment;
import app.renrelix.WhoJoinFragment;
import app.accessory.stage2.DispatchRunnable;
import app.accessory.stage2.ValtaTroFragment;
import app.common2.AppUtils;
import contentcard.ContentCard;
import app.obligation.edit.EditScreen;
import k40.SecondaryFragment;
import app.ralteno.RalteNoFragment;
import notes.NotesViewModel;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import seniority.SeniorityDialog;
import app.medication.MedicationsInfoValidFragment;
import familymembers2.GetAuthenticatedUser;
import kotlin.Unit;
import app.errordialog.ErrorDialogAction;
import app.obligations.listeners.ObligationEditDateAndPlaceFragment;
import member.order.OrderApprovalFragment;
import app.mydocuments.MyDocumentsFragment;
import app.obligation.ui3.AppointmentEditViewModel;
import livedata.SingleLiveEvent2;
import order.summary.OrderBelnoDorSummaryFragment;

/** Shared click listener for several screens; {@code index} selects the handler. */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Picks the case in onClick; index and target must be paired by the caller, since a target of
     * the wrong class fails with ClassCastException at the cast.
     */
    public final int index;
    /**
     * Kept for the listener's lifetime and cast afresh on every click.
     */
    public final Object target;

    public ViewClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 24, where it stays null unless a pending URI was shared, and null then
        // selects the error path.
        Unit unit = null;
        switch (this.index) {
            // Delegates to the fragment's static submit handler with the clicked view; unlike most
            // cases, no trace is opened around it here.
            case 0:
                RequestFromDoctorFragment.onSubmitButtonClick((RequestFromDoctorFragment) this.target, view);
                return;
            case 1:
                {
                    RouterTextInputFragment fragment = (RouterTextInputFragment) this.target;
                    // Each traced case ends the trace on the success path and again in the catch,
                    // so exactly one end follows each begin whether or not the handler throws.
                    ClickTrace.begin(view);
                    try {
                        NotesViewModel viewModel = fragment.getViewModel();
                        // The secondary button's value is read before clearNavigation empties the
                        // notice, so the route follows the notice shown at click time. A null
                        // notice or a null button sends a null key to the resolver.
                        ContentCard state = viewModel.popupNoticeEntity.getValue();
                        ContentCard.CardButton selection;
                        String key;
                        if (state != null && (selection = state.secondButton) != null) {
                            key = selection.value;
                        } else {
                            key = null;
                        }
                        // The order is clearing the notice, dismissing its dialog, then navigation
                        // to the resolved target.
                        viewModel.clearNavigation();
                        viewModel.isRedirectNoticeClicked.setValue(null);
                        viewModel.handleEvent(viewModel.navigationTargetResolver.resolve(key));
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 2:
                {
                    DoctorRequestRouterContentFragment fragment = (DoctorRequestRouterContentFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Acts as if entry 0 had been selected.
                        fragment.getViewModel().onItemSelected(0);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 3:
                // Same static delegation as case 0, for the summary screen's submit button.
                RequestFromDoctorSummaryFragment.onSubmitClick((RequestFromDoctorSummaryFragment) this.target, view);
                return;
            case 4:
                {
                    Activity activity = (EnglishReportActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Finishes the report activity, removing it from the back stack.
                        activity.finish();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 5:
                {
                    SeniorityDialog dialog = (SeniorityDialog) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Dismisses the SeniorityDialog held as target.
                        dialog.dismiss();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 6:
                {
                    LabResultsHostActivity activity = (LabResultsHostActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // call() fires closeEvent with no payload; the activity itself is not
                        // finished here.
                        activity.getViewModel().closeEvent.call();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 7:
                {
                    LoginContainerFragment fragment = (LoginContainerFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Hands the fragment's own stored loginMethod back to its presenter.
                        fragment.presenter.setLoginMethod(fragment.loginMethod);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 8:
                {
                    ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Finds the fragment under the tag ForgotPasswordFragment and treats it as
                        // a ResetPasswordFragment; its activity is finished only while it is still
                        // attached, since getActivity() is null otherwise.
                        Fragment fragment = (ResetPasswordFragment) activity.getSupportFragmentManager().findFragmentByTag("ForgotPasswordFragment");
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().finish();
                        }
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 9:
                // Static delegation like case 0, for the PIN screen's resend action.
                PinCodeFragment.onResendClicked((PinCodeFragment) this.target, view);
                return;
            case 10:
                {
                    BelnoDorActivity activity = (BelnoDorActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Runs the activity's normal back handling, the same as a system back
                        // press.
                        activity.onBackPressed();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 11:
                {
                    Fragment fragment = (OrderApprovalFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Finishes the host activity of the approval screen.
                        fragment.getActivity().finish();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 12:
                {
                    Fragment fragment = (OrderBelnoDorSummaryFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // The whole action is skipped when the fragment is no longer attached to
                        // an activity.
                        if (fragment.getActivity() != null) {
                            new GetAuthenticatedUser();
                            CustomerInfo info = SignedInCustomer.info;
                            // The signed-in customer's id code and id number are passed into the
                            // intent for UpdatePersonalDetailsActivity.
                            int idCode = info.getIdCode();
                            String idNumber = info.getIdNumber();
                            Intent intent = UpdatePersonalDetailsActivity.createIntent(fragment.getActivity(), idCode, idNumber);
                            // Started from the activity rather than the fragment, so the result
                            // comes back to the activity's onActivityResult with request code
                            // 36633.
                            fragment.getActivity().startActivityForResult(intent, 36633);
                        }
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 13:
                {
                    Drawer drawer = (Drawer) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Clears the existing Editable in place instead of replacing the text, so
                        // the field keeps its current Editable object.
                        drawer.searchEditText.getText().clear();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 14:
                // Static delegation like case 0, for the medication buy button.
                MedicationsInfoValidFragment.onBuyButtonClicked((MedicationsInfoValidFragment) this.target, view);
                return;
            case 15:
                {
                    MyDocumentsActivity activity = (MyDocumentsActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Back is signalled through the view model's backEvent rather than by
                        // finishing the activity here.
                        activity.getViewModel().backEvent.setValue(null);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 16:
                {
                    MyDocumentsFragment fragment = (MyDocumentsFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Unlike the static handlers of cases 0 and 3, this static call is made
                        // inside the trace bracket.
                        MyDocumentsFragment.openGuidelines(fragment);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 17:
                // Static delegation like case 0, for the continue button.
                WhoJoinFragment.onContinueClicked((WhoJoinFragment) this.target, view);
                return;
            case 18:
                {
                    Fragment fragment = (SecondaryFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Finishes the host activity of the fragment.
                        fragment.getActivity().finish();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 19:
                {
                    ValtaTroFragment fragment = (ValtaTroFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Only refreshes the form state; nothing is navigated or finished.
                        fragment.updateFormState();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 20:
                {
                    RalteNoFragment fragment = (RalteNoFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // The input is marked selected in the view model first, then follow-up
                        // work is scheduled on the title view.
                        fragment.getViewModel().setInputSelected(true);
                        View textViewTypePlaceTitle = fragment.typePlaceTitle;
                        // Matches a Kotlin lateinit access: an unset typePlaceTitle throws
                        // UninitializedPropertyAccessException naming textViewTypePlaceTitle, so
                        // the throw null after it is never reached.
                        if (textViewTypePlaceTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewTypePlaceTitle");
                            throw null;
                        }
                        // postDelayed runs DispatchRunnable(fragment, 1) on the view's UI thread
                        // about 200 milliseconds later, after the selection change above.
                        textViewTypePlaceTitle.postDelayed(new DispatchRunnable(fragment, 1), 200L);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 21:
                {
                    ObligationEditDateAndPlaceFragment fragment = (ObligationEditDateAndPlaceFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Moves the edit flow to the appointment details screen.
                        fragment.navigateTo(EditScreen.APPOINTMENT_EDIT_DETAILS);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 22:
                {
                    ObligationRequestEditActivityV2 activity = (ObligationRequestEditActivityV2) this.target;
                    ClickTrace.begin(view);
                    try {
                        AppointmentEditViewModel viewModel = activity.getViewModel();
                        SingleLiveEvent2<EditScreen> screenEvent = viewModel.screenEvents;
                        EditScreen displayedScreenEnum = viewModel.displayedScreen;
                        // Re-emits the screen already displayed on screenEvents; a displayedScreen
                        // that was never set throws UninitializedPropertyAccessException naming
                        // displayedScreenEnum instead.
                        if (displayedScreenEnum == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("displayedScreenEnum");
                            throw null;
                        }
                        screenEvent.setValue(displayedScreenEnum);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 23:
                {
                    OnBoardingFragment fragment = (OnBoardingFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        OnBoardingViewModel viewModel = fragment.viewModel;
                        OnBoardingActivity.NavigationSource screen = fragment.navigationSource;
                        // Opened by a deep link, the click only finishes the activity; otherwise
                        // it moves on as the end of the video does.
                        if (fragment.navigationViaDeepLink) {
                            viewModel.otherNavigationEvent.setValue(null);
                        } else {
                            viewModel.emitNavigation(screen);
                        }
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 24:
                {
                    PdfPreviewFragment fragment = (PdfPreviewFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        AttachmentViewModel pdfViewModel = fragment.getPdfViewModel();
                        Uri uri = pdfViewModel.pendingUri;
                        // A pending URI is sent to shareEvent and marks unit as set; without one,
                        // unit stays null and the error below is raised instead.
                        if (uri != null) {
                            pdfViewModel.shareEvent.setValue(uri);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            // Reported through handleError with EXIT_ACTIVITY as the dialog action
                            // instead of being thrown.
                            pdfViewModel.handleError(new TechnicalException("uri is null"), ErrorDialogAction.EXIT_ACTIVITY);
                        }
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 25:
                {
                    Fragment fragment = (PharmacyChoiceFragment) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Opens a fixed external address through AppUtils.openUrl, using the
                        // fragment's activity as the context.
                        AppUtils.openUrl(fragment.getActivity(),
                                "https://online.healthfund.example/directorship/CreditsAndDebits/DirectDebit/,DanaInfo=.aoonlrjxzHvknonpxI.Rv8U48+");
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 26:
                {
                    PelriTixActivity activity = (PelriTixActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Back is signalled through the view model's backEvent, as in case 15.
                        activity.pelriTixViewModel.backEvent.setValue(null);
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 27:
                {
                    MelviRelActivity activity = (MelviRelActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        // Normal back handling, as in case 10.
                        activity.onBackPressed();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            case 28:
                {
                    VisitSummaryController controller = (VisitSummaryController) this.target;
                    ClickTrace.begin(view);
                    try {
                        VisitSummaryController.VisitSummaryListener visitSummaryListener = controller.listener;
                        // The listener is optional: with none set the click does nothing, and a
                        // listener that is not a TimelineActivity fails the cast below.
                        if (visitSummaryListener != null) {
                            ((TimelineActivity) visitSummaryListener).viewModel.visitSummaryVisible.setValue(Boolean.TRUE);
                        }
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
            default:
                {
                    // Reached for every index not matched above, including values outside 0 to 28;
                    // the target must then be an UpdatePersonalDetailsActivity, whose normal back
                    // handling runs.
                    UpdatePersonalDetailsActivity activity = (UpdatePersonalDetailsActivity) this.target;
                    ClickTrace.begin(view);
                    try {
                        activity.onBackPressed();
                        ClickTrace.end();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.end();
                        throw e;
                    }
                }
        }
    }
}
