/*
 * One click listener serves many screens. It picks the target's type and action from the type code
 * given at construction, holding the target as Object and casting it in each branch. Codes 0 and 1
 * set a cancelled result and go back. The other codes close screens, fire view model events, log
 * analytics or call listeners, and any code outside 0 to 13 falls to the video call branch. The
 * caller must pair each code with a target of the matching class, or the cast throws
 * ClassCastException on click.
 */
package app.medicinerequest;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;
import com.obnetec.labssdk.ui.labresults.view.LabsSdkLabResultsFragment;
import com.obnetec.videocall.ui.VideoCallActivity;

import java.util.Objects;

import app.labs.ui2.FooterCovidView;
import app.mitefen.ui.ContinueDialogFragment;
import app.mitefen.ui.MiteFenFragment;
import app.refund2.FamilyMemberViewModel;
import app.whatsnew.WhatsNewViewModel;
import app.solvazo.MainViewModel;
import app.solvazo.SolvaZoFragment;
import app.landevex.BiLogger;
import kotlin.jvm.internal.Intrinsics;
import mitefen.PopupDialogFragment;
import toolbar.ToolbarButtonType;
import ui.whatsnew.WhatsNewFragment;
import timber.log.Timber;
import okhttp.tracing.ClickTrace;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * A null target passes any cast, so only the branches with a null parameter check reject it by
     * name; in the others a null fails on the first method call.
     */
    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Each branch calls ClickTrace.enter before its work and ClickTrace.exit on both the return path and
            // the rethrow path, so the two calls stay paired even when the action throws. The cast
            // above each try block runs before ClickTrace.enter, so a mismatched target throws before
            // either call.
            case 1:
                ObligationRequestActivity obligationRequestActivity = (ObligationRequestActivity) this.target;
                int obligationDefault = ObligationRequestActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    // The result is set before going back so the
                    // caller gets a cancelled result.
                    obligationRequestActivity.setResult(Activity.RESULT_CANCELED);
                    obligationRequestActivity.onBackPressed();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 2:
                PopupDialogFragment popupDialogFragment = (PopupDialogFragment) this.target;
                PopupDialogFragment.Companion companion = PopupDialogFragment.Companion;
                ClickTrace.enter(view);
                try {
                    // Throws, naming this$0, when the target is null, so no dialog method runs.
                    Intrinsics.checkNotNullParameter(popupDialogFragment, "this$0");
                    popupDialogFragment.onUnderstandClicked();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 3:
                ContinueDialogFragment continueDialogFragment = (ContinueDialogFragment) this.target;
                int continueDefault = ContinueDialogFragment.DEFAULT_INDEX;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(continueDialogFragment, "this$0");
                    ContinueDialogFragment.Listener currentListener = continueDialogFragment.getListener();
                    // With no listener the click does nothing, but ClickTrace.exit still runs.
                    if (currentListener != null) {
                        currentListener.onClose();
                        ClickTrace.exit();
                        return;
                    }
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 4:
                RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = (RefundRequestTopicSelectionActivity) this.target;
                RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(refundRequestTopicSelectionActivity, "this$0");
                    FamilyMemberViewModel familyMemberViewModel = refundRequestTopicSelectionActivity.getViewModel();
                    // The button type's ordinal picks the event: 0 fires the minor disclaimer
                    // event, 1 fires the retry event, and any higher ordinal does nothing.
                    // Reordering that enum's constants would change which event a click fires.
                    int ordinal = familyMemberViewModel.viewState.buttonType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            familyMemberViewModel.retryEvent.setValue(null);
                        }
                    } else {
                        familyMemberViewModel.minorDisclaimerEvent.setValue(null);
                    }
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 5:
                MiteFenFragment miteFenFragment = (MiteFenFragment) this.target;
                MiteFenFragment.Companion companion3 = MiteFenFragment.Companion;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(miteFenFragment, "this$0");
                    // Code 5 forwards the click to the fragment's details view model rather than
                    // handling it in the fragment.
                    miteFenFragment.getDetailsViewModel().onActionClicked();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 6:
                VaccinationsActivity vaccinationsActivity = (VaccinationsActivity) this.target;
                int vaccinationsDefault = VaccinationsActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsActivity, "this$0");
                    // Code 6 reports a secondary toolbar button press to the activity's view
                    // model.
                    vaccinationsActivity.getViewModel().onButtonClicked(ToolbarButtonType.SECONDARY);
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 7:
                Activity visitSummaryActivity = (VisitSummaryActivity) this.target;
                int visitSummaryDefault = VisitSummaryActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    // Code 7 finishes the visit summary screen directly, without setting a result,
                    // unlike codes 0 and 1.
                    visitSummaryActivity.finish();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 8:
                MelbeRenActivity melbeRenActivity = (MelbeRenActivity) this.target;
                int melbeRenDefault = MelbeRenActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    // Code 8 goes back through the activity's back handling without setting a
                    // result first.
                    melbeRenActivity.onBackPressed();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 9:
                WellnessActivity wellnessActivity = (WellnessActivity) this.target;
                int wellnessInitial = WellnessActivity.INITIAL_VALUE;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(wellnessActivity, "this$0");
                    // Code 9 closes through the view model's close event, passing null, rather
                    // than finishing the activity here.
                    wellnessActivity.getViewModel().closeEvent.setValue(null);
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 10:
                WhatsNewFragment whatsNewFragment = (WhatsNewFragment) this.target;
                int whatsNewDefault = WhatsNewFragment.DEFAULT_ACTION;
                ClickTrace.enter(view);
                try {
                    WhatsNewViewModel whatsNewViewModel = whatsNewFragment.whatsNewViewModel;
                    // A null view model throws inside the try, so ClickTrace.exit still runs before the
                    // exception propagates.
                    Objects.requireNonNull(whatsNewViewModel);
                    // Logging comes before the close event, so if logging throws, the screen is
                    // never asked to close.
                    BiLogger.logEvent("2996:2881:4205:1611");
                    whatsNewViewModel.closeEvent.setValue(null);
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 11:
                SolvaZoFragment solvaZoFragment = (SolvaZoFragment) this.target;
                SolvaZoFragment.Companion companion4 = SolvaZoFragment.Companion;
                ClickTrace.enter(view);
                try {
                    // As in the other checked branches, a null fragment fails here with the name
                    // this$0 before the view model is read.
                    Intrinsics.checkNotNullParameter(solvaZoFragment, "this$0");
                    MainViewModel mainViewModel = solvaZoFragment.getMainViewModel();
                    // Same order as code 10: the event is tracked through the view model first,
                    // then closeEvent is set with null.
                    mainViewModel.trackEvent("3092:3014:2770:1611");
                    mainViewModel.closeEvent.setValue(null);
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 12:
                FooterCovidView footerCovidView = (FooterCovidView) this.target;
                int footerDefault = FooterCovidView.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(footerCovidView, "this$0");
                    // Code 12 needs the footer's listener to be set; a null listener throws inside
                    // the try.
                    footerCovidView.listener.onRefresh();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            case 13:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment = (LabsSdkLabResultsFragment) this.target;
                LabsSdkLabResultsFragment.Companion companion6 = LabsSdkLabResultsFragment.Companion;
                ClickTrace.enter(view);
                try {
                    // Code 13 calls a static method on the fragment class, passing the fragment,
                    // to publish its filter options.
                    LabsSdkLabResultsFragment.publishFilterOptions(labsSdkLabResultsFragment);
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            default:
                // Every code outside 0 to 13 reaches this branch, including negative codes, so an
                // unknown code is handled as a video call deny click.
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.target;
                int videoCallDefault = VideoCallActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                    // Logged at DEBUG under the VideoCallActivity tag, so it appears only where a
                    // planted Timber tree accepts debug priority.
                    Timber.tag("VideoCallActivity").log(Log.DEBUG, "Deny call clicked");
                    BiLogger.logEvent("3092:3042:3056:1611");
                    // The debug log and the analytics event are both written before
                    // exitAndResetAllStates runs.
                    videoCallActivity.exitAndResetAllStates();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
            // Case 0 sits after default, but Java matches cases by value, so code 0 still lands
            // here. It repeats code 1's cancel-and-go-back steps for the medicine approval
            // activity.
            case 0:
                MedicineApprovalRequestActivity medicineApprovalRequestActivity = (MedicineApprovalRequestActivity) this.target;
                int medicineDefault = MedicineApprovalRequestActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    medicineApprovalRequestActivity.setResult(Activity.RESULT_CANCELED);
                    medicineApprovalRequestActivity.onBackPressed();
                    ClickTrace.exit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
        }
    }

    /**
     * Stores the pair as given; neither argument is validated.
     */
    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
