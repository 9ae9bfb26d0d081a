/*
 * Reacts to the summary section list and to one dialog button. Selecting a list item marks the
 * request as changed, logs the section click and opens that section's editor. Section type 9 first
 * needs prescription lists, reusing cached ones or fetching them in the background. Clicking an
 * item's icon logs the close action, then asks to remove that section when more than one exists,
 * or else opens the cancel dialog. The dialog button logs, opens the doctor-request timeline and
 * closes the activity.
 */
package zalravex;

import android.app.Dialog;

import app.navigation3.CallbackActivity;

import app.landevex.BiLogger;

import app.family.CallbackDispatcher;

import app.callbacks4.MultiCaseConsumer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import datos.SwitchConsumer;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.requests.Section;

import io.reactivex.schedulers.Schedulers;

import app.timeline2.TimelineFilterType;

import analytics.SummaryAnalytics;

public final class SummaryOptionsListener implements ButtonListMvvm.IconClickListener, ButtonListMvvm.SelectionListener, DialogButton.ButtonListener {
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryOptionsListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment) {
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.SelectionListener
    public final void onItemSelected(int i) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        boolean hasPrescriptionLists = false;
        // The flag is set before anything else, so even a selection that only triggers a fetch
        // counts as a user change.
        requestFromDoctorSummaryFragment.parentViewModel.hasUserChanges = true;
        SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
        // i indexes sectionTypes; an index outside the list throws IndexOutOfBoundsException.
        int intValue = summaryViewModel.sectionTypes.get(i).intValue();
        summaryViewModel.trackSectionClick(String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode), requestFromDoctorSummaryFragment.parentViewModel.memberId, intValue, summaryViewModel.isEditing ? SummaryAnalytics.ClickEvent.SUMMARY_NEW_SPECIFIC_SECTION_EDIT_MODE_CLICK : SummaryAnalytics.ClickEvent.SUMMARY_NEW_SPECIFIC_SECTION_CLICK);
        // Type 9 is the only type that goes through prescription lists; all others open the
        // section editor directly with a null argument.
        if (intValue == 9) {
            if (requestFromDoctorSummaryFragment.parentViewModel.prescriptionLists != null) {
                hasPrescriptionLists = true;
            }
            // Cached lists from an earlier fetch skip the network call.
            if (hasPrescriptionLists) {
                requestFromDoctorSummaryFragment.openPrescriptionEditor(null);
                return;
            }
            int requestId = requestFromDoctorSummaryFragment.parentViewModel.memberIdCode;
            String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
            boolean requiresConfirmation = requestFromDoctorSummaryFragment.parentViewModel.shouldForceRefresh();
            // The view model's bag is created lazily, so the first fetch works even if none
            // existed yet.
            if (summaryViewModel.disposables == null) {
                summaryViewModel.disposables = new CompositeDisposable();
            }
            // The fetch runs on the io scheduler and reports on the main thread; its subscription
            // joins the view model's disposables.
            summaryViewModel.disposables.add(summaryViewModel.sectionRepository.fetchAppointments(requestId, requestCode, requiresConfirmation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchConsumer(summaryViewModel, 6), new MultiCaseConsumer(summaryViewModel, 5)));
            return;
        }
        requestFromDoctorSummaryFragment.openSectionEditor(intValue, null);
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.IconClickListener
    public final void onIconClick(int i) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        // The icon index is mapped to a section id through the view model, then looked up on the
        // parent view model.
        String sectionId = requestFromDoctorSummaryFragment.viewModel.getSectionId(i);
        Section findSection = requestFromDoctorSummaryFragment.parentViewModel.findSectionById(sectionId);
        // Analytics is logged only when the section id resolves; the steps below still run if it
        // does not.
        if (findSection != null) {
            int sectionType = findSection.getSectionType();
            SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
            summaryViewModel.trackSectionClick(String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode), requestFromDoctorSummaryFragment.parentViewModel.memberId, sectionType, summaryViewModel.isEditing ? SummaryAnalytics.ClickEvent.SUMMARY_CLOSE_AWAITING_SPECIFIC_SECTION_EDIT_MODE_CLICK : SummaryAnalytics.ClickEvent.SUMMARY_CLOSE_AWAITING_SPECIFIC_SECTION_NEW_REQUEST_CLICK);
        }
        // With one or no section, removal is not offered and the cancel dialog opens instead; for
        // example, two sections give the confirmation dialog and one gives the cancel dialog.
        if (requestFromDoctorSummaryFragment.viewModel.sectionIds.size() > 1) {
            String sectionIdToDelete = requestFromDoctorSummaryFragment.viewModel.getSectionId(i);
            Section sectionToDelete = requestFromDoctorSummaryFragment.parentViewModel.findSectionById(sectionIdToDelete);
            // An unresolved section gives an empty name in the title rather than failing.
            String string = requestFromDoctorSummaryFragment.getString(R.string.summary_options_text, sectionToDelete != null ? sectionToDelete.getName() : "");
            String message = requestFromDoctorSummaryFragment.getString(R.string.do_you_want_to_remove);
            DialogButton.Builder builder = new DialogButton.Builder(R.string.summary_options_dialog_button);
            // The positive button uses action 2 of SummaryButtonListListener, which records expand
            // analytics with false.
            builder.listener = new SummaryButtonListListener(requestFromDoctorSummaryFragment, 2);
            DialogButton dialogButton = builder.create();
            DialogButton.Builder sectionButtonBuilder = new DialogButton.Builder(R.string.summary_options_dialog_button_2);
            // The negative button receives the clicked index i.
            sectionButtonBuilder.listener = new CallbackDispatcher(requestFromDoctorSummaryFragment, i);
            DialogButton sectionButton = sectionButtonBuilder.create();
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requestFromDoctorSummaryFragment.requireActivity());
            dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
            dialogBuilder.title = string;
            dialogBuilder.message = message;
            dialogBuilder.positiveButton = dialogButton;
            dialogBuilder.negativeButton = sectionButton;
            Dialog dialog = new CustomDialog(dialogBuilder);
            // Action 0 of SummaryDialogShowListener logs a fixed event when this dialog appears.
            dialog.setOnShowListener(new SummaryDialogShowListener(requestFromDoctorSummaryFragment, 0));
            dialog.show();
            return;
        }
        requestFromDoctorSummaryFragment.showCancelDialog();
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
        String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
        String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
        // Editing mode selects which of two event ids is logged.
        BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:2217:2397:2062:1611" : "1972:2021:2397:2062:1611", requestId, requestCode);
        // The cast throws ClassCastException unless requireActivity() returns a CallbackActivity. Navigation to the
        // request list starts before finish is called.
        requestFromDoctorSummaryFragment.navigationManager.openTimeline((CallbackActivity) requestFromDoctorSummaryFragment.requireActivity(), TimelineFilterType.DOCTOR_REQUESTS_ALL, null);
        requestFromDoctorSummaryFragment.requireActivity().finish();
    }
}
