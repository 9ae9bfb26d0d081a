/*
 * Reacts to the result of validating the current choice in the refund request flow and clears the
 * view model's submitting flag on every result. On success it moves forward. From the first step
 * it loads subjects when the selected topic has any and otherwise goes to the form, while the
 * second and third steps go straight to the form. On failure it clears the rejected selection,
 * tracks the matching selection screen again and resets the minor disclaimer flag.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.refund2.RefundRequestViewModel;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import kotlin.NoWhenBranchMatchedException;

import app.landevex.ScreenCode;

import enums.EnumOrdinals;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResultObserver implements Observer<Boolean> {

    public final MiteFenFragment fragment;

    public ValidationResultObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        RefundRequestViewModel detailsViewModel = miteFenFragment.getDetailsViewModel();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool;
        // Cleared before branching, so the flag is reset even on the paths that return early.
        detailsViewModel.isSubmitting = false;
        if (booleanValue) {
            int indexOf = EnumOrdinals.ordinal(detailsViewModel.step);
            if (indexOf == 0) {
                Topic topic = detailsViewModel.selectedTopic;
                // A successful first step needs a selected topic; a null one fails here.
                Intrinsics.checkNotNull(topic);
                if (!topic.getSubjectsArray().isEmpty()) {
                    detailsViewModel.loadSubjects();
                    return;
                }
                detailsViewModel.navigateToForm();
            } else if (indexOf != 1) {
                if (indexOf != 2) {
                    return;
                }
                detailsViewModel.navigateToForm();
            } else {
                detailsViewModel.navigateToForm();
            }
        } else {
            // Clear the rejected choice and track the screen of the current step again.
            ScreenCode screenCode2;
            int indexOf2 = EnumOrdinals.ordinal(detailsViewModel.step);
            if (indexOf2 == 0) {
                detailsViewModel.selectedTopic = null;
                screenCode2 = detailsViewModel.topicSelectionScreen;
            } else if (indexOf2 == 1) {
                detailsViewModel.selectedSubject = null;
                screenCode2 = detailsViewModel.subjectSelectionScreen;
            } else if (indexOf2 != 2) {
                // On failure, an ordinal past the third step throws, while the success path
                // ignores it.
                throw new NoWhenBranchMatchedException();
            } else {
                detailsViewModel.selectedTopic = null;
                screenCode2 = detailsViewModel.topicSelectionScreen;
            }
            detailsViewModel.trackScreenIfAllowed(detailsViewModel.obligationsSection, screenCode2);
            detailsViewModel.minorDisclaimerShown = false;
        }
    }
}
