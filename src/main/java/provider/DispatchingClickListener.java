/*
 * One View.OnClickListener class serves many screens. The constructor stores a target object and
 * an int type. On click, the type picks a switch branch, which casts the target to the screen
 * class it expects and runs that screen's close, back, navigation or action step. Types 0 to 28
 * each have their own branch, and every other value falls to the default branch. The caller must
 * pair each type with a target of the matching class, because a target of another class fails with
 * ClassCastException when clicked.
 */
package provider;

import android.view.View;

import actionsheet.ActionSheetFragment;

import cardinfo.CardInfoFragment;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorFragment;
import com.renletix.obnetec.ui.english_report.view.EnglishNameFragment;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import common.EventLogger;
import common.ItemCategory;

import consent.ConsentFragment;

import contact.ContactFragment;

import diagnosis.TemporaryDiagnosis;

import dialer.PhoneDialer;

import kotlin.jvm.internal.Intrinsics;

import appointments.englishreport.EnglishReportViewModel;

import feedback.FeedbackFragment;

import forms.FormFragment;

import imagepreview.ImagePreviewFragment;

import java.util.Objects;

import loginform.LoginFormFragment;

import medicaldetails.MedicalDetailsFragment;

import notice.NoticeFragment;

import otpcode.OtpCodeFragment;

import pinsetup.PinSetupFragment;

import routercontent.RouterContentViewModel;

import routerdata.RouterData;

import seniority.SeniorityFragment;

import sheets.InfoSheetFragment;

import status.StatusFragment;

import textinput.RouterTextInputViewModel;

import app.common2.KeyboardUtils;
import utils.LinkUtils;

import visits.VisitsFragment;
import okhttp.tracing.ClickTrace;

/**
 * Click listener shared by several screens; {@code type} selects the action run on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 pick a named case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int type;

    /**
     * The screen object the chosen branch acts on. It is held as Object and cast only at click
     * time, so a target of the wrong class goes unnoticed at construction and fails on the first
     * click.
     */
    public final Object target;

    /**
     * The target comes first and the type second. For example, new
     * DispatchingClickListener(fragment, 0) makes a click call onClose on that ProviderFragment's
     * callback.
     */
    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Most branches put their work between ClickTrace.enter(view) and ClickTrace.exit() in try/finally, so
        // h() runs even when the action throws. Branches 13, 15 and 22 skip that pair and pass the
        // view straight to a static onViewClick.
        switch (type) {
            case 0:
                // Closes the provider screen by handing the click to the fragment's callback
                // instead of acting on the fragment directly.
                ProviderFragment providerFragment = (ProviderFragment) target;
                ProviderFragment.Companion providerCompanion = ProviderFragment.Companion;
                ClickTrace.enter(view);
                try {
                    // A null target fails here, before the callback field is read.
                    Intrinsics.checkNotNullParameter(providerFragment, "this$0");
                    ProviderFragment.ProviderFragmentCallback providerFragmentCallback = providerFragment.callback;
                    // When no callback is set, onClose is never reached. The branch ends in
                    // Intrinsics.throwUninitializedPropertyAccessException("callback") and throw null, and the finally block still runs.
                    if (providerFragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    providerFragmentCallback.onClose();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 1:
                // Passes the action sheet itself to its listener. A null listener makes the click
                // do nothing, whereas branch 0 throws when its callback is missing.
                ActionSheetFragment actionSheetFragment = (ActionSheetFragment) target;
                ActionSheetFragment.Companion actionSheetCompanion = ActionSheetFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(actionSheetFragment, "this$0");
                    ActionSheetFragment.Listener listener = actionSheetFragment.listener;
                    if (listener != null) {
                        listener.onAction(actionSheetFragment);
                    }
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 2:
                // Submits the router text input. The value of the current selection is passed
                // through eventFactory into handleEvent, or null when screenData holds no value or
                // no selection.
                RouterTextInputFragment routerTextInputFragment = (RouterTextInputFragment) target;
                RouterTextInputFragment.Companion routerTextInputCompanion = RouterTextInputFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(routerTextInputFragment, "this$0");
                    RouterTextInputViewModel textInputViewModel = routerTextInputFragment.getViewModel();
                    RouterData value = textInputViewModel.screenData.getValue();
                    String selectedValue = null;
                    RouterData.Selection selection = value != null ? value.selection : null;
                    if (selection != null) {
                        selectedValue = selection.value;
                    }
                    // Pending navigation and the input error are both cleared before handleEvent
                    // runs, so the new event is handled from a state with neither.
                    textInputViewModel.clearNavigation();
                    textInputViewModel.inputError.setValue(null);
                    textInputViewModel.handleEvent(textInputViewModel.eventFactory.create(selectedValue));
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 3:
                // Publishes the id of the pending temporary diagnosis on diagnosisIdEvent after
                // clearing both the diagnosis and the selection.
                DoctorRequestRouterContentFragment routerContentFragment = (DoctorRequestRouterContentFragment) target;
                DoctorRequestRouterContentFragment.Companion routerContentCompanion = DoctorRequestRouterContentFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(routerContentFragment, "this$0");
                    RouterContentViewModel routerContentViewModel = routerContentFragment.getViewModel();
                    TemporaryDiagnosis temporaryDiagnosis = routerContentViewModel.temporaryDiagnosis;
                    // The id must be read before temporaryDiagnosis is set to null on the next
                    // line, or the event would always carry null. With no pending diagnosis, the
                    // event still fires with null.
                    String diagnosisId = temporaryDiagnosis != null ? temporaryDiagnosis.id : null;
                    routerContentViewModel.temporaryDiagnosis = null;
                    routerContentViewModel.selection.setValue(null);
                    routerContentViewModel.diagnosisIdEvent.setValue(diagnosisId);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 4:
                // Logs a fixed event code, then asks the view model to hide the doctor search by
                // calling showSearch(false).
                SelectDoctorFragment selectDoctorFragment = (SelectDoctorFragment) target;
                int selectDoctorRequestCode = SelectDoctorFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // This call only rejects a null target. The logging on the next line does not
                    // use the fragment.
                    Objects.requireNonNull(selectDoctorFragment);
                    EventLogger.log("1972:1975:2991:1611");
                    selectDoctorFragment.viewModel.showSearch(false);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 5:
                // Sends the report with a fixed code before setting closeEvent to null. Cases 6, 7
                // and 26 make the same closeEvent write.
                EnglishNameFragment englishNameFragment = (EnglishNameFragment) target;
                EnglishNameFragment.Companion englishNameCompanion = EnglishNameFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(englishNameFragment, "this$0");
                    EnglishReportViewModel patientViewModel = englishNameFragment.getPatientViewModel();
                    patientViewModel.sendReport("2902:4302:1828:1611");
                    patientViewModel.closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 6:
                // Cases 6 and 7 differ only in the target class, an activity here and a fragment
                // in case 7. Both set their view model's closeEvent to null.
                PreviewImageActivity previewImageActivity = (PreviewImageActivity) target;
                PreviewImageActivity.Companion previewImageCompanion = PreviewImageActivity.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(previewImageActivity, "this$0");
                    previewImageActivity.getViewModel().closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 7:
                ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) target;
                ImagePreviewFragment.Companion imagePreviewCompanion = ImagePreviewFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                    imagePreviewFragment.getViewModel().closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 8:
                SeniorityFragment seniorityFragment = (SeniorityFragment) target;
                SeniorityFragment.Companion seniorityCompanion = SeniorityFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(seniorityFragment, "this$0");
                    seniorityFragment.dismissSeniorityDialog();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 9:
                // Cases 9, 16 and 21 pass the target instance to a static onCloseClick on its own
                // class, inside the trace pair.
                StatusFragment statusFragment = (StatusFragment) target;
                StatusFragment.Companion statusCompanion = StatusFragment.Companion;
                ClickTrace.enter(view);
                try {
                    StatusFragment.onCloseClick(statusFragment);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 10:
                LabResultsHostActivity labResultsHostActivity = (LabResultsHostActivity) target;
                LabResultsHostActivity.Companion labResultsCompanion = LabResultsHostActivity.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(labResultsHostActivity, "this$0");
                    // This close goes through closeEvent.call(), unlike the setValue(null) writes
                    // used by the other close branches.
                    labResultsHostActivity.getLabsViewModel().closeEvent.call();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 11:
                // Cases 11 and 17 handle the click as a press of the back button by calling the
                // activity's onBackPressed.
                LoginActivity loginActivity = (LoginActivity) target;
                int loginRequestCode = LoginActivity.DEFAULT_FLAGS;
                ClickTrace.enter(view);
                try {
                    loginActivity.onBackPressed();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 12:
                LoginFormFragment loginFormFragment = (LoginFormFragment) target;
                int loginFormRequestCode = LoginFormFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // The keyboard is hidden before the presenter sees the click. The login button
                    // field, not the clicked view, is what gets passed to onLoginClicked.
                    KeyboardUtils.hideKeyboard(loginFormFragment.requireActivity());
                    loginFormFragment.presenter.onLoginClicked(loginFormFragment.loginButton);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 13:
                OtpCodeFragment.onViewClick((OtpCodeFragment) target, view);
                return;
            case 14:
                // Cases 14 and 24 finish the activity outright instead of going through back
                // handling as cases 11 and 17 do.
                PinCodeActivity pinCodeActivity = (PinCodeActivity) target;
                int pinCodeRequestCode = PinCodeActivity.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    pinCodeActivity.finish();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 15:
                PinSetupFragment.onViewClick((PinSetupFragment) target, view);
                return;
            case 16:
                CardInfoFragment cardInfoFragment = (CardInfoFragment) target;
                CardInfoFragment.Companion cardInfoCompanion = CardInfoFragment.Companion;
                ClickTrace.enter(view);
                try {
                    CardInfoFragment.onCloseClick(cardInfoFragment);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 17:
                BelnoDorActivity belnoDorActivity = (BelnoDorActivity) target;
                int belnoDorRequestCode = BelnoDorActivity.INITIAL_STATE;
                ClickTrace.enter(view);
                try {
                    belnoDorActivity.onBackPressed();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 18:
                Drawer drawer = (Drawer) target;
                int drawerState = Drawer.DEFAULT_STATE;
                ClickTrace.enter(view);
                try {
                    // Closes the drawer through its UI model first. Then the search field
                    // announces a string resource to accessibility services.
                    drawer.drawerUiModel.setOpen(false);
                    drawer.searchEditText.announceForAccessibility(drawer.getContext().getString(2132017347));
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 19:
                InfoSheetFragment infoSheetFragment = (InfoSheetFragment) target;
                int infoSheetRequestCode = InfoSheetFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // Goes back through the fragment's navigator instead of finishing an activity.
                    infoSheetFragment.navigator.navigateBack();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 20:
                MedicationsTasksFragment medicationsTasksFragment = (MedicationsTasksFragment) target;
                int medicationsTasksRequestCode = MedicationsTasksFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // The event is tracked before the activity check. The intent then carries the
                    // presenter's member id and name, two empty strings and the DRUGS category.
                    medicationsTasksFragment.presenter.trackEvent("2644:2665:3083:1611");
                    // When requireActivity() returns null, no activity is started. The event above is tracked
                    // either way.
                    if (medicationsTasksFragment.requireActivity() != null) {
                        medicationsTasksFragment.startActivity(CheckInventoryActivity.createIntent(medicationsTasksFragment.requireActivity(), medicationsTasksFragment.presenter.getMemberId(), medicationsTasksFragment.presenter.getMemberName(), "", "", ItemCategory.DRUGS));
                    }
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 21:
                VisitsFragment visitsFragment = (VisitsFragment) target;
                VisitsFragment.Companion visitsCompanion = VisitsFragment.Companion;
                ClickTrace.enter(view);
                try {
                    VisitsFragment.onCloseClick(visitsFragment);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 22:
                FeedbackFragment.onViewClick((FeedbackFragment) target, view);
                return;
            case 23:
                ContactFragment contactFragment = (ContactFragment) target;
                int contactRequestCode = ContactFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // Opens the phone dialer from the fragment's activity. requireActivity()
                    // throws IllegalStateException when the fragment is not attached.
                    PhoneDialer.open(contactFragment.requireActivity());
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 24:
                MyObnetecActivity myObnetecActivity = (MyObnetecActivity) target;
                int myObnetecRequestCode = MyObnetecActivity.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    myObnetecActivity.finish();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 25:
                MedicalDetailsFragment medicalDetailsFragment = (MedicalDetailsFragment) target;
                ClickTrace.enter(view);
                try {
                    // Opens a fixed link and passes the fragment along with it.
                    LinkUtils.openLink("https://applink.example/j5Tm/el5503z5", medicalDetailsFragment);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 26:
                NoticeFragment noticeFragment = (NoticeFragment) target;
                NoticeFragment.Companion noticeCompanion = NoticeFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(noticeFragment, "this$0");
                    noticeFragment.getViewModel().closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 27:
                FormFragment formFragment = (FormFragment) target;
                int formRequestCode = FormFragment.REQUEST_CODE;
                ClickTrace.enter(view);
                try {
                    // This static onViewClick call sits inside the trace pair, unlike the calls in
                    // cases 13, 15 and 22.
                    FormFragment.onViewClick(formFragment, view);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 28:
                ConsentFragment consentFragment = (ConsentFragment) target;
                ConsentFragment.Companion consentCompanion = ConsentFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(consentFragment, "this$0");
                    // Sets showDialog to Boolean.TRUE instead of closing the screen.
                    consentFragment.getViewModel().showDialog.setValue(Boolean.TRUE);
                    return;
                } finally {
                    ClickTrace.exit();
                }
            default:
                // Reached for type 29 and for any value outside 0 to 28. The target must be an
                // ObligationRequestActivityV2, whose view model then receives onCloseClicked.
                ObligationRequestActivityV2 obligationRequestActivity = (ObligationRequestActivityV2) target;
                ObligationRequestActivityV2.Companion obligationRequestCompanion = ObligationRequestActivityV2.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(obligationRequestActivity, "this$0");
                    obligationRequestActivity.getViewModel().onCloseClicked();
                    return;
                } finally {
                    ClickTrace.exit();
                }
        }
    }
}
