/*
 * One View.OnClickListener serves many screens: the constructor stores a target object and an
 * integer action, and onClick switches on the action, casts the target to the matching screen type
 * and runs that screen's click handling. Actions 0 to 21 each map to one screen type, and every
 * other value, negative or larger, falls to the default branch, which expects a VideoCallActivity.
 * Every branch except action 15 calls ClickTrace.onClickEnter before a try block and onClickExit
 * in its finally, so the exit runs even when the handler throws. Pairing the action with the right
 * target type is up to the caller; a mismatch throws ClassCastException at the cast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.accessory.stage2.DispatchRunnable;
import app.landevex.BiLogger;
import app.callback.OnResultListener;
import app.calendar3.CalendarDialog;
import app.crop.CropFragment;
import app.family2.FamilyViewModel;
import app.mitefen.ui.ContinueDialogFragment;
import app.mitefen.ui.MiteFenFragment;
import app.visitsummary2.VisitSummaryViewModel;
import app.whatsnew.WhatsNewViewModel;
import app.solvazo.MainViewModel;
import app.solvazo.SolvaZoFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;
import com.renletix.obnetec.ui.settings.view.SettingsFragment;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.timeline.views.VisitSummaryController;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;
import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;
import com.obnetec.videocall.ui.VideoCallActivity;

import doctordetails.DoctorRequestDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import mitefen.ConsultantSearchFragment;
import mitefen.PopupDialogFragment;

import okhttp.tracing.ClickTrace;

import pharm.ui.PharmacyChoiceFragment;

import pharmacy.model.PharmacyChain;

import java.util.Objects;

import ui.whatsnew.WhatsNewFragment;

import visitsummary2.VisitSummaryFragment;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; it is final, so one instance always runs the same handler.
     */
    public final int action;
    /**
     * Must be an instance of the type that the action's branch casts to; it is typed Object so a
     * single class can serve every screen.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnBoardingFragment onboardingFragment = (OnBoardingFragment) this.target;
                int tagConstant = OnBoardingFragment.TAG_CONSTANT;
                ClickTrace.onClickEnter(view);
                try {
                    // The state flips on each click: with soundMuted false, soundOn is true, the
                    // icon becomes on_boarding_audio_off and setSound(true) is called; with
                    // soundMuted true, the icon becomes on_boarding_audio_on and setSound(false)
                    // is called.
                    boolean soundOn = !onboardingFragment.videoView.soundMuted;
                    if (soundOn) {
                        onboardingFragment.soundToggleButton.setImageResource(R.drawable.on_boarding_audio_off);
                    } else {
                        onboardingFragment.soundToggleButton.setImageResource(R.drawable.on_boarding_audio_on);
                    }
                    onboardingFragment.videoView.setSound(soundOn);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 1:
                PdfPreviewActivity pdfPreviewActivity = (PdfPreviewActivity) this.target;
                PdfPreviewActivity.Companion pdfPreviewCompanion = PdfPreviewActivity.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    // Throws NullPointerException naming this$0 when the target is null; the later
                    // branches that use the same check behave the same way.
                    Intrinsics.checkNotNullParameter(pdfPreviewActivity, "this$0");
                    // The null value carries no payload; observers react only to the fact that the
                    // event fired.
                    pdfPreviewActivity.getViewModel().finishEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 2:
                PharmActivity pharmActivity = (PharmActivity) this.target;
                PharmActivity.Companion pharmCompanion = PharmActivity.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(pharmActivity, "this$0");
                    // Same pattern as action 1, here on the pharm view model's close events.
                    pharmActivity.getViewModel().closeEvents.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 3:
                PharmacyChoiceFragment pharmacyChoiceFragment = (PharmacyChoiceFragment) this.target;
                PharmacyChoiceFragment.Companion pharmacyChoiceCompanion = PharmacyChoiceFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(pharmacyChoiceFragment, "this$0");
                    FamilyViewModel viewModel = pharmacyChoiceFragment.getViewModel();
                    // Tracking runs before the dialog event is set, so it is recorded even if a
                    // dialog observer throws.
                    viewModel.trackEvent("2644:4643:4642:1611");
                    // Emits the SolviRio chain, a fixed value, so this button always opens the
                    // dialog for that one chain.
                    viewModel.dialogEvents.setValue(PharmacyChain.SolviRio);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 4:
                CropFragment cropFragment = (CropFragment) this.target;
                int noFlags = CropFragment.NO_FLAGS;
                ClickTrace.onClickEnter(view);
                try {
                    // Follows the activity's back handling; requireActivity throws
                    // IllegalStateException if the fragment is detached.
                    cropFragment.requireActivity().onBackPressed();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                SettingsFragment.Companion settingsCompanion = SettingsFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                    OnResultListener onResultListener = settingsFragment.activityController;
                    // activityController must be set before the click; while it is null the else
                    // branch throws UninitializedPropertyAccessException and onResult is never
                    // reached.
                    if (onResultListener != null) {
                        // Sends the settings result destination id with a null second argument.
                        onResultListener.onResult(R.id.settings_result_destination, null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityController");
                        // Never reached at run time, because the call above always throws.
                        throw null;
                    }
                } finally {
                    ClickTrace.onClickExit();
                }
            case 6:
                VisitSummaryController visitSummaryController = (VisitSummaryController) this.target;
                ClickTrace.onClickEnter(view);
                try {
                    VisitSummaryController.VisitSummaryListener visitSummaryListener = visitSummaryController.listener;
                    // Opens the type sheet (TimelineDrawerObserver 4 shows it while isLoadingDetails
                    // is true). With no listener the click does nothing. A listener of any type
                    // other than TimelineActivity throws ClassCastException.
                    if (visitSummaryListener != null) {
                        ((TimelineActivity) visitSummaryListener).viewModel.isLoadingDetails.setValue(Boolean.TRUE);
                    }
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 7:
                // Any AppCompatActivity works as the target; the click only runs its back
                // handling.
                AppCompatActivity activity = (AppCompatActivity) this.target;
                ClickTrace.onClickEnter(view);
                try {
                    activity.onBackPressed();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 8:
                UpdatePersonalDetailsFragment updatePersonalDetailsFragment = (UpdatePersonalDetailsFragment) this.target;
                int defaultResult = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
                ClickTrace.onClickEnter(view);
                try {
                    // Loading is switched on first, and the DispatchRunnable with action 4 is only
                    // posted to the fragment view's queue, so it runs on a later pass, after the
                    // view model is already in the loading state.
                    updatePersonalDetailsFragment.viewModel.setLoading(true);
                    updatePersonalDetailsFragment.getView().post(new DispatchRunnable(updatePersonalDetailsFragment, 4));
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 9:
                CreateEditRefundRequestActivity createEditRefundRequestActivity = (CreateEditRefundRequestActivity) this.target;
                int defaultValue = CreateEditRefundRequestActivity.DEFAULT_VALUE;
                ClickTrace.onClickEnter(view);
                try {
                    // The result is set before going back so the caller
                    // receives a cancel.
                    createEditRefundRequestActivity.setResult(Activity.RESULT_CANCELED);
                    createEditRefundRequestActivity.onBackPressed();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 10:
                PopupDialogFragment popupDialogFragment = (PopupDialogFragment) this.target;
                PopupDialogFragment.Companion popupDialogCompanion = PopupDialogFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(popupDialogFragment, "this$0");
                    // The popup's own handler decides what the acknowledgement does.
                    popupDialogFragment.onUnderstandClicked();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 11:
                ConsultantSearchFragment consultantSearchFragment = (ConsultantSearchFragment) this.target;
                ConsultantSearchFragment.Companion consultantSearchCompanion = ConsultantSearchFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(consultantSearchFragment, "this$0");
                    // Only dismisses the dialog; nothing is reported to a listener here.
                    consultantSearchFragment.dismiss();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 12:
                ContinueDialogFragment continueDialogFragment = (ContinueDialogFragment) this.target;
                int defaultIndex = ContinueDialogFragment.DEFAULT_INDEX;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(continueDialogFragment, "this$0");
                    ContinueDialogFragment.Listener listener = continueDialogFragment.getListener();
                    // With no listener the click does nothing, and this branch does not dismiss
                    // the dialog itself.
                    if (listener != null) {
                        listener.onCancelRequested();
                    }
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 13:
                MiteFenFragment miteFenFragment = (MiteFenFragment) this.target;
                MiteFenFragment.Companion miteFenCompanion = MiteFenFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(miteFenFragment, "this$0");
                    // Same no-payload close pattern, sent through the details view model.
                    miteFenFragment.getDetailsViewModel().closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 14:
                ObnetecVideosActivity obnetecVideosActivity = (ObnetecVideosActivity) this.target;
                int videosDefaultValue = ObnetecVideosActivity.DEFAULT_VALUE;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(obnetecVideosActivity, "this$0");
                    // Setting refreshEvent to null signals a reload request to the videos view
                    // model's observers.
                    obnetecVideosActivity.getViewModel().refreshEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 15:
                // The view is forwarded as is to the fragment's static handleClick, and this
                // branch does no ClickTrace calls of its own.
                DoctorRequestDetailsFragment.handleClick((DoctorRequestDetailsFragment) this.target, view);
                return;
            case 16:
                VisitSummaryFragment visitSummaryFragment = (VisitSummaryFragment) this.target;
                int defaultCode = VisitSummaryFragment.DEFAULT_CODE;
                ClickTrace.onClickEnter(view);
                try {
                    VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
                    // eventId is turned into text with String.valueOf and logged with the label
                    // before closeEvent is set, so the log entry exists before observers react to
                    // the close.
                    BiLogger.logEventWithIds("1671:2678:2687:1611", String.valueOf(visitSummaryViewModel.eventId), visitSummaryViewModel.eventLabel);
                    visitSummaryViewModel.closeEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 17:
                WhatsNewActivity whatsNewActivity = (WhatsNewActivity) this.target;
                int whatsNewDefaultValue = WhatsNewActivity.DEFAULT_VALUE;
                ClickTrace.onClickEnter(view);
                try {
                    // true is passed as the result flag, so this button ends the screen along the
                    // same path as other true completions.
                    whatsNewActivity.finishWithResult(true);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 18:
                WhatsNewFragment whatsNewFragment = (WhatsNewFragment) this.target;
                int defaultAction = WhatsNewFragment.DEFAULT_ACTION;
                ClickTrace.onClickEnter(view);
                try {
                    WhatsNewViewModel whatsNewViewModel = whatsNewFragment.whatsNewViewModel;
                    // Throws NullPointerException when the view model field is unset, before the
                    // event is logged or the finish event is set.
                    Objects.requireNonNull(whatsNewViewModel);
                    BiLogger.logEvent("2996:2881:4259:1611");
                    whatsNewViewModel.finishEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 19:
                CalendarDialog calendarDialog = (CalendarDialog) this.target;
                CalendarDialog.Companion calendarCompanion = CalendarDialog.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(calendarDialog, "this$0");
                    // The dialog is dismissed before the listener is told, so the cancel callback
                    // runs on a dialog that is already closing.
                    calendarDialog.dismiss();
                    // listener is not null-checked here, so it must be set, or this call throws
                    // after the dismiss has already happened.
                    calendarDialog.listener.onCanceled();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 20:
                VideoCallWaitingRoomActivity videoCallWaitingRoomActivity = (VideoCallWaitingRoomActivity) this.target;
                VideoCallWaitingRoomActivity.Companion waitingRoomCompanion = VideoCallWaitingRoomActivity.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    // The exit logic lives in the activity's static helper, which takes the
                    // activity as its argument.
                    VideoCallWaitingRoomActivity.handleExitClick(videoCallWaitingRoomActivity);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            case 21:
                SolvaZoFragment solvaZoFragment = (SolvaZoFragment) this.target;
                SolvaZoFragment.Companion solvaZoCompanion = SolvaZoFragment.Companion;
                ClickTrace.onClickEnter(view);
                try {
                    Intrinsics.checkNotNullParameter(solvaZoFragment, "this$0");
                    MainViewModel mainViewModel = solvaZoFragment.getMainViewModel();
                    // The event is reported before clickEvent is set, in the same order as action
                    // 3.
                    mainViewModel.reportEvent("3092:3014:4270:1611");
                    mainViewModel.clickEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
            default:
                // Reached for every action outside 0 to 21, so any unexpected action is treated as
                // the video call action.
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.target;
                int videoCallDefaultValue = VideoCallActivity.DEFAULT_VALUE;
                ClickTrace.onClickEnter(view);
                try {
                    // A static helper that receives the activity; the click only starts the call
                    // from it.
                    VideoCallActivity.startZoomCall(videoCallActivity);
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
        }
    }
}
