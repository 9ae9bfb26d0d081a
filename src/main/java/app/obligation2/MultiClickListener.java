/*
 * Routes clicks from many unrelated screens through one listener. The constructor stores a target
 * object and a type code, and onClick picks a branch by that code, casts the target to the class
 * that branch expects and runs its action. Most branches wrap the action in ClickTrace.enter and
 * exit, with exit in a finally block so it runs even when the action throws. Types 3 and 15 hand
 * the click to static handlers instead, and any code outside 0 to 16 goes to the default branch.
 */
package app.obligation2;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.landevex.BiLogger;
import app.crop.CropFragment;
import app.labresults2.LabResultsViewModel;
import app.mitefen.ui.ContinueDialogFragment;
import app.timeline4.TimelineFragment;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.timeline.views.VisitSummaryController;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import com.renletix.obnetec.ui.userrequests.refund.termsofuse.view.RefundRequestTermOfUseActivity;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;
import com.obnetec.customviews.ui.datePicker.DatePickerView;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.ui.compareresults.view.LabsSdkCompareFragment;
import kotlin.jvm.internal.Intrinsics;
import mitefen.MiteFenFragment;
import mitefen.PopupDialogFragment;
import pharm.ui.PharmacyChoiceFragment;
import pharmacy.model.PharmacyChain;
import app.family2.FamilyViewModel;
import pdfview.PdfPreviewFragment;
import refundterms.RefundTermsViewModel;
import okhttp.tracing.ClickTrace;
import visitsummary2.VisitSummaryFragment;

import java.util.List;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, so the caller must pair it with a target of the matching
     * class, e.g. 0 with ResultsFragment or 16 with DatePickerView.
     */
    public final int clickType;

    /**
     * Held as Object and cast only on click, so a mismatched target fails with ClassCastException
     * at click time, before ClickTrace.enter runs.
     */
    public final Object target;

    public MultiClickListener(final Object target, final int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.clickType) {
            case 0: {
                // EmailDialogObserver wires this branch as the email dialog's neutral listener; it
                // sends a fixed address string through messageEvents.
                final ResultsFragment fragment = (ResultsFragment) this.target;
                ClickTrace.enter(view);
                try {
                    // setValue is allowed here because click callbacks arrive on the main thread.
                    fragment.getLabsViewModel().messageEvents.setValue("support@service.example");
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 1: {
                final PdfPreviewFragment fragment = (PdfPreviewFragment) this.target;
                ClickTrace.enter(view);
                try {
                    // A null value is posted only to fire the close event; observers receive no
                    // payload.
                    fragment.getPdfViewModel().closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 2: {
                final PharmacyChoiceFragment fragment = (PharmacyChoiceFragment) this.target;
                ClickTrace.enter(view);
                try {
                    final FamilyViewModel viewModel = fragment.getViewModel();
                    // The event is reported before the selected chain changes, so the report is
                    // made even if an observer of selectedChain throws.
                    viewModel.reportEvent("2644:4643:4641:1611");
                    viewModel.selectedChain.setValue(PharmacyChain.ObnetecPharm);
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 3: {
                // This branch adds no ClickTrace wrapping of its own and passes the view straight
                // to the fragment's static handler.
                CropFragment.handleCropClick((CropFragment)this.target, view);
                break;
            }
            case 4: {
                // Types 4, 5 and 6 all just route the click to the activity's back handling.
                final ComponentActivity activity = (SettingsActivity) this.target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 5: {
                final SingleFamilyMemberPickerActivity activity = (SingleFamilyMemberPickerActivity) this.target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 6: {
                final ComponentActivity activity = (TermsOfUseActivity) this.target;
                ClickTrace.enter(view);
                try {
                    activity.onBackPressed();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 7: {
                final TimelineFragment fragment = (TimelineFragment) this.target;
                ClickTrace.enter(view);
                try {
                    // The flag is raised before reload() runs, so reload() already sees it set.
                    fragment.retryRequested = true;
                    fragment.reload();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 8: {
                final VisitSummaryController controller = (VisitSummaryController) this.target;
                ClickTrace.enter(view);
                try {
                    final VisitSummaryController.VisitSummaryListener listener = controller.listener;
                    // With no listener the click does nothing; a listener that is not a
                    // TimelineActivity throws ClassCastException at the cast.
                    if (listener != null) {
                        ((TimelineActivity) listener).binding.drawer.open(true);
                    }
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 9: {
                final UpdatePersonalDetailsFragment fragment = (UpdatePersonalDetailsFragment) this.target;
                ClickTrace.enter(view);
                try {
                    // Only an explicit FALSE closes the screen: null leads to showExitDialog set
                    // to TRUE with no close, and TRUE stays TRUE; FALSE goes straight to
                    // navigator.close().
                    final Boolean value = fragment.viewModel.showExitDialog.getValue();
                    if (value != null && !value) {
                        fragment.navigator.close();
                    } else {
                        fragment.viewModel.showExitDialog.setValue(Boolean.TRUE);
                    }
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 10: {
                final PopupDialogFragment fragment = (PopupDialogFragment) this.target;
                ClickTrace.enter(view);
                try {
                    final PopupDialogFragment.ButtonClickListener listener = fragment.buttonClickListener;
                    // An unset listener throws here, and the finally block still calls
                    // ClickTrace.exit.
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonClickListener");
                        throw null;
                    }
                    listener.onButtonClick();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 11: {
                final MiteFenFragment fragment = (MiteFenFragment) this.target;
                ClickTrace.enter(view);
                try {
                    fragment.getViewModel().closeEvent.setValue(null);
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 12: {
                final RefundRequestTermOfUseActivity activity = (RefundRequestTermOfUseActivity) this.target;
                ClickTrace.enter(view);
                try {
                    final RefundTermsViewModel viewModel = activity.viewModel;
                    // A null view model makes this click do nothing instead of raising an error.
                    if (viewModel != null) {
                        viewModel.showTerms.setValue(Boolean.FALSE);
                    }
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 13: {
                final ContinueDialogFragment fragment = (ContinueDialogFragment) this.target;
                ClickTrace.enter(view);
                try {
                    final ContinueDialogFragment.Listener listener = fragment.getListener();
                    if (listener != null) {
                        listener.onContinue();
                    }
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 14: {
                final ViewDoctorRequestDetailsActivity activity = (ViewDoctorRequestDetailsActivity) this.target;
                ClickTrace.enter(view);
                try {
                    // A null target throws NullPointerException here, before the event is logged
                    // or the screen closed.
                    Objects.requireNonNull(activity);
                    BiLogger.logEvent("1972:4167:2830:2887");
                    activity.navigator.close();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            case 15: {
                // Like type 3, there is no trace wrapping here; the fragment's static handler
                // receives the view directly.
                VisitSummaryFragment.handlePdfClick((VisitSummaryFragment)this.target, view);
                break;
            }
            case 16: {
                final DatePickerView datePickerView = (DatePickerView) this.target;
                ClickTrace.enter(view);
                try {
                    DatePickerView.openPicker(datePickerView);
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            default: {
                // Reached by 17 and by every other code outside 0 to 16, including negatives, so
                // any such code must come with a LabsSdkCompareFragment target.
                final LabsSdkCompareFragment fragment = (LabsSdkCompareFragment) this.target;
                ClickTrace.enter(view);
                try {
                    final LabResultsViewModel viewModel = fragment.getLabResultsViewModel();
                    String testId = null;
                    // Only the first compare entry is looked at. A null or empty entry list, a null
                    // first entry, or a null or empty test id leaves selectedTestId unchanged.
                    final List<LabsSdkLabResultUIData> entries = viewModel.getLabResultsData().getEntries();
                    if (entries != null && !entries.isEmpty()) {
                        final LabsSdkLabResultUIData data = entries.get(0);
                        if (data != null) {
                            testId = data.getTestId();
                        }
                    }
                    if (testId != null && testId.length() != 0) {
                        // setValue delivers the id to active observers before onClick returns and
                        // before ClickTrace.exit runs.
                        viewModel.messageEvent.setValue(testId);
                    }
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
        }
    }
}
