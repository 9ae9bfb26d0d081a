/*
 * Implements one RxJava consumer for the add-details view model, and the mode set at construction
 * picks what it does with each emitted value. Mode 0 takes Screen values and, when the screen is
 * the additional-details one, emits a cancel event flagged with whether the user entered anything.
 * Mode 1 takes a Throwable and shows it with a dismiss-only error dialog. Any other mode takes a
 * PreviewFile and publishes it to the view model's previewFile LiveData.
 */
package app.obligation.adddetails;

import app.errordialog.ErrorDialogAction;
import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionalDetailsConsumer implements Consumer {

    /**
     * Picks the branch in accept and so the type the incoming object is cast to; a value of the
     * wrong type fails with ClassCastException.
     */
    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public AdditionalDetailsConsumer(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                Screen screen = (Screen) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Every other screen is ignored, so nothing is emitted for it.
                if (screen == Screen.ADDITIONAL_DETAILS) {
                    MelroTixController coordinator = viewModel.coordinator;
                    CharSequence text = viewModel.noteText.getValue();
                    // any note, attached file or changed phone counts as unsaved input
                    boolean hasChanges = ((text == null || text.length() == 0) ? 1 : 0) == 0 || !viewModel.uploadFileEntities.isEmpty() || viewModel.hasPhoneChanged();
                    ReferralEvent event = ReferralEvent.ADDITIONAL_DETAILS_CANCELED;
                    // The flag is written on the shared event constant just before emitting, so
                    // listeners read this call's value; e.g. an empty note, no files and an
                    // unchanged phone give false.
                    event.isHandled = hasChanges;
                    coordinator.completionEvents.emit(event);
                }
                return;
            case 1:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable throwable = (Throwable) o;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
                return;
            default:
                viewModel = this.viewModel;
                PreviewFile previewFile = (PreviewFile) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.previewFile.setValue(previewFile);
        }
    }
}
