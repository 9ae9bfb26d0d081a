/*
 * Routes clicks from many screens through one View.OnClickListener. The kind number picks a case
 * in onClick, which casts target to the type that case expects and runs that screen's close, back,
 * navigate or submit action. If a kind is paired with a target of another type, the cast throws
 * ClassCastException. Most cases wrap the action between ClickTrace.enter(view) and
 * ClickTrace.exit(), with exit in a finally block so it still runs when the action throws. Kinds 9
 * and 22 instead hand the view to a static method of the target's class.
 */
package app.ui4;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import addfiles.AddFilesFragment;
import android.content.Context;
import app.appointments.approval.AppointmentApprovalFragment;
import app.appointments.future.SubsidiaryFutureAppointmentsFragment;
import app.appointments.tracking.ApprovalLogPaths;
import app.appointments.tracking.CalendarLogPaths;
import app.draritix.ZenteRiaFragment;
import app.telnorel.ZenteRiaSummaryFragment;
import app.babyregistrationsummary.ZenteRiaSummaryViewModel;
import app.landevex.BiLogger;
import buttons.ButtonStyle;
import app.callbacks4.DermaWebViewModel;
import app.contactus.ContactUsFragment;
import profile.ProfileViewModel;
import dialog.MessageDialogFragment;
import app.dialog2.DermaWebViewFragment;
import app.lanrirex.AppointmentFilesFragment;
import app.appointments.ui.FutureAppointmentFragment;
import app.insurance2.InsuranceCoverageFragment;
import app.office.popup.OfficePopupPresenter;
import app.templates.PredefinedTemplatesBottomSheet;
import app.ui.appointments2.ServiceProviderDetailsFragment;
import galsalin.GalsalinFieldContentFragment;
import search.SearchFragment;

import com.renletix.obnetec.alvizo.camera.CameraActivity;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesBottomSheetCustomView;
import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;
import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;
import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.pincodeinput.PinCodeInput;
import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import okhttp.tracing.ClickTrace;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick. Values 0 to 28 have their own case, and any other value,
     * negatives included, falls to the default.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. Its runtime type must match what the case for kind casts
     * it to.
     */
    public final Object target;

    /**
     * Arguments come as target first and kind second, the reverse of the field order.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 calls onBackPressed on the camera activity, the same handling a system
                // back press goes through.
                ComponentActivity activity = (CameraActivity) target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 1: {
                // Kind 1 delegates to the fragment's static onCloseClicked, passing the fragment
                // itself as the argument.
                AppointmentFilesFragment fragment = (AppointmentFilesFragment) target;
                ClickTrace.enter(view);
                try {
                    AppointmentFilesFragment.onCloseClicked(fragment);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 2: {
                // Kind 2, like kind 0, calls onBackPressed, here on the future-appointment
                // activity.
                ComponentActivity activity = (ObnetecFutureAppointmentActivity) target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 3: {
                // Kind 3 calls the fragment's static onToolbarBackClicked with the fragment
                // itself.
                SubsidiaryFutureAppointmentsFragment fragment = (SubsidiaryFutureAppointmentsFragment) target;
                ClickTrace.enter(view);
                try {
                    SubsidiaryFutureAppointmentsFragment.onToolbarBackClicked(fragment);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 4: {
                // Kind 4 calls onBackPressed on the MVVM appointment activity.
                ObnetecAppointmentActivityMvvm activity = (ObnetecAppointmentActivityMvvm) target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 5: {
                // Kind 5 closes nothing itself. It fires the view model's closeEvent with a null
                // value and leaves the reaction to whatever listens to that event.
                AddFilesFragment fragment = (AddFilesFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.getViewModel().closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 6: {
                // Kind 6 dismisses the dialog held by the presenter. getPopupDialog must not
                // return null at this point.
                OfficePopupPresenter presenter = (OfficePopupPresenter) target;
                ClickTrace.enter(view);
                try {
                    presenter.getPopupDialog().dismiss();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 7: {
                // Kind 7 sends the change-click analytics first, so the event is recorded on both
                // branches that follow.
                AppointmentApprovalFragment fragment = (AppointmentApprovalFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.approvalViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_CHANGE_CLICK);
                    // returnOnChange picks the exit. True returns through back navigation; false
                    // sets result code 900 and then finishes, and setResult must come before
                    // finish for the caller to receive it.
                    if (fragment.viewModel.returnOnChange) {
                        fragment.requireActivity().onBackPressed();
                    } else {
                        fragment.requireActivity().setResult(900);
                        fragment.requireActivity().finish();
                    }
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 8: {
                // Kind 8 tracks the eligibility end event before finishing with result 3, so the
                // event is logged even though the screen then closes.
                ServiceProviderDetailsFragment fragment = (ServiceProviderDetailsFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.eligibilityViewModel.trackEvent(CalendarLogPaths.CalendarLogEvent.ELIGIBILITY_END_BUTTON);
                    fragment.finishWithResult(3);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 9:
                // Kind 9 is not traced here. The static handler receives both the fragment and the
                // clicked view.
                GalsalinFieldContentFragment.onContinueButtonClick((GalsalinFieldContentFragment) target, view);
                return;
            case 10: {
                // Kind 10 leaves closing to the activity's view model.
                BrireRaActivity activity = (BrireRaActivity) target;
                ClickTrace.enter(view);
                try {
                    activity.getViewModel().onCloseClicked();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 11: {
                // Kind 11 forwards the click to the view model's onNextClicked.
                ZenteRiaFragment fragment = (ZenteRiaFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.viewModel.onNextClicked();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 12: {
                ZenteRiaSummaryFragment fragment = (ZenteRiaSummaryFragment) target;
                ClickTrace.enter(view);
                try {
                    // Kind 12 reads both address flags at click time, so their current values
                    // decide the branch.
                    ZenteRiaSummaryViewModel viewModel = fragment.viewModel;
                    // Submits only when the registered address exists and is valid. Otherwise it
                    // asks first (showDialog).
                    if (viewModel.addressExists && viewModel.addressValid) {
                        viewModel.submitEvent.setValue(null);
                    } else {
                        viewModel.showDialog.setValue(Boolean.TRUE);
                    }
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 13: {
                // Kind 13 fires navigateEvent with null and leaves the navigation to its
                // listeners.
                InsuranceCoverageFragment fragment = (InsuranceCoverageFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.viewModel.navigateEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 14: {
                // Kind 14 casts to the ZenteRiaSummaryFragment from the zenteria package, a
                // different class from the one cast in kind 12, and forwards to its customerModel.
                zenteria.ZenteRiaSummaryFragment fragment = (zenteria.ZenteRiaSummaryFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.customerModel.onNextClicked();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 15: {
                // Kind 15 calls toggleExpanded and then writes true to expanded, so that field
                // reads true after every click of this kind.
                BubblesBottomSheetCustomView bubblesView = (BubblesBottomSheetCustomView) target;
                ClickTrace.enter(view);
                try {
                    bubblesView.toggleExpanded();
                    bubblesView.expanded = true;
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 16: {
                // Kind 16 fires the search view model's navigateBackEvent.
                SearchFragment fragment = (SearchFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.getViewModel().navigateBackEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 17: {
                // Kind 17 fires closeEvent on the future-appointment fragment's view model.
                FutureAppointmentFragment fragment = (FutureAppointmentFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.viewModel.closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 18: {
                // Kind 18 calls onBackPressed on the contact-us activity.
                ComponentActivity activity = (ContactUsActivity) target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 19: {
                // Kind 19 hands the fragment to its static onSendMailClicked.
                ContactUsFragment fragment = (ContactUsFragment) target;
                ClickTrace.enter(view);
                try {
                    ContactUsFragment.onSendMailClicked(fragment);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 20: {
                // Kind 20 leaves both tracking and dismissal to the activity's single
                // trackAndDismiss call.
                Covid19Activity activity = (Covid19Activity) target;
                ClickTrace.enter(view);
                try {
                    activity.trackAndDismiss();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 21: {
                // Kind 21 logs through BiLogger and only then fires the profile view model's
                // closeEvent.
                Covid19TestResultsActivity activity = (Covid19TestResultsActivity) target;
                ClickTrace.enter(view);
                try {
                    ProfileViewModel viewModel = activity.getViewModel();
                    // Logs the shown member's ids before the screen closes.
                    BiLogger.logEventWithIds("4246:4252:4301:1611", String.valueOf(viewModel.memberIdCode), viewModel.getMemberId());
                    viewModel.closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 22:
                // Kind 22, like kind 9, is not traced here. It passes the list and the view to the
                // list's static select-all handler.
                GarlaVikList.onSelectAllRowClicked((GarlaVikList) target, view);
                return;
            case 23: {
                // Kind 23 forwards the click to the presenter's onListScrolled.
                LanriRex lanriRex = (LanriRex) target;
                ClickTrace.enter(view);
                try {
                    lanriRex.presenter.onListScrolled();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 24: {
                PinCodeInput pinCodeInput = (PinCodeInput) target;
                ClickTrace.enter(view);
                try {
                    // Kind 24 shows the soft keyboard only when the edit text actually takes
                    // focus. When requestFocus returns false, nothing else happens.
                    if (pinCodeInput.editText.requestFocus()) {
                        InputMethodManager inputMethodManager = (InputMethodManager) pinCodeInput.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, and the keyboard request is then
                        // skipped instead of throwing.
                        if (inputMethodManager != null) {
                            // SHOW_IMPLICIT marks the request as not explicitly made by the user,
                            // so the system may hide the keyboard more readily.
                            inputMethodManager.showSoftInput(pinCodeInput.editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 25: {
                // Kind 25 accepts any SingleLineTextAndError.ClickCallback as target and simply
                // calls its onClick.
                SingleLineTextAndError.ClickCallback callback = (SingleLineTextAndError.ClickCallback) target;
                ClickTrace.enter(view);
                try {
                    callback.onClick();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 26: {
                DermaWebViewFragment fragment = (DermaWebViewFragment) target;
                ClickTrace.enter(view);
                try {
                    DermaWebViewModel viewModel = fragment.getActivityViewModel();
                    // Kind 26 logs through the activity-level view model before firing closeEvent,
                    // so the log is written even though the screen then closes.
                    viewModel.logEvent("2268:8024:1837:1611");
                    viewModel.closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 27: {
                MessageDialogFragment fragment = (MessageDialogFragment) target;
                ClickTrace.enter(view);
                try {
                    MessageDialogFragment.DismissListener listener = fragment.getDismissListener();
                    // Kind 27 does not dismiss the dialog itself. With no dismiss listener set,
                    // the click has no effect beyond tracing; otherwise the listener is told that
                    // the close button was used.
                    if (listener != null) {
                        listener.onDismissed(fragment, ButtonStyle.CLOSE_BUTTON);
                    }
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 28: {
                PredefinedTemplatesBottomSheet sheet = (PredefinedTemplatesBottomSheet) target;
                ClickTrace.enter(view);
                try {
                    PredefinedTemplatesBottomSheet.Listener listener = sheet.listener;
                    // Kind 28 notifies the listener before dismissing. The sheet is dismissed even
                    // when no listener is set.
                    if (listener != null) {
                        listener.onClosed(sheet);
                    }
                    sheet.dismiss();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            default: {
                // Every kind not matched above lands here, including 29 and out-of-range values,
                // and sets the prescriptions selection count to 1.
                PrescriptionsRequestFragment fragment = (PrescriptionsRequestFragment) target;
                ClickTrace.enter(view);
                try {
                    fragment.viewModel.setSelectionCount(1);
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
        }
    }
}
