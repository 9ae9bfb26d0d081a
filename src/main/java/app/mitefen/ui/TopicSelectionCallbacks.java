/*
 * Listener for a general message dialog shown from MiteFenFragment. Showing it records the current
 * analytics screen with the selected index and member id number. Accepting marks the details view
 * model exempt and forwards the disclaimer acceptance. Closing or cancelling dismisses the dialog
 * through the stored presenter.
 */
package app.mitefen.ui;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.refund2.RefundRequestViewModel;

import app.dialog.GeneralMessageDialogFragment;

public final class TopicSelectionCallbacks implements GeneralMessageDialogFragment.Listener {
    public final MiteFenFragment fragment;
    public final GeneralMessageDialogFragment presenter;

    public TopicSelectionCallbacks(MiteFenFragment miteFenFragment, GeneralMessageDialogFragment generalMessageDialogFragment) {
        this.fragment = miteFenFragment;
        this.presenter = generalMessageDialogFragment;
    }

    @Override
    public final void onShown() {
        // The selected index is converted to a string; the member id number is passed as returned.
        BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, ScreenCode.CHAT_CASE_AUTHORIZATION_DISCLAIMER_SCREEN, String.valueOf(this.fragment.getAdviceViewModel().getSelectedIndex()), this.fragment.getAdviceViewModel().getMemberIdNumber());
    }

    @Override
    public final void onButtonClick() {
        // The exempt flag is set before onDisclaimerAccepted runs, so that call already sees it as
        // true.
        this.fragment.getDetailsViewModel().isExempt = true;
        RefundRequestViewModel detailsViewModel = this.fragment.getDetailsViewModel();
        // With no existing request, the new-request data is passed; otherwise the existing
        // request's data is used. Both branches pass the same selected topic.
        if (detailsViewModel.existingRequest == null) {
            detailsViewModel.onDisclaimerAccepted(detailsViewModel.selectedTopic, detailsViewModel.newRequestData);
        } else {
            detailsViewModel.onDisclaimerAccepted(detailsViewModel.selectedTopic, detailsViewModel.existingRequestData);
        }
    }

    @Override
    public final void onClose() {
        // Only closing logs an event; onCancel dismisses without logging.
        BiLogger.logEventWithIds("1399:3094:2770:1611", String.valueOf(this.fragment.getAdviceViewModel().getSelectedIndex()), this.fragment.getAdviceViewModel().getMemberIdNumber());
        this.presenter.dismissDialog();
    }

    @Override
    public final void onCancel() {
        this.presenter.dismissDialog();
    }
}
