/*
 * Applies one of three view-model updates, picked by mode: mode 0 copies a String into noteText,
 * mode 1 sets isBusy when handed a Disposable, and any other mode shows a Throwable with a
 * dismiss-only error dialog. The view model subscribes mode 0 to the controller's free-text relay
 * in its constructor.
 */
package app.obligation.adddetails;

import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StateConsumer implements Consumer {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public StateConsumer(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                String text = (String) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.noteText.setValue(text);
                return;
            case 1:
                viewModel = this.viewModel;
                // Only the arrival of the Disposable matters here; isBusy is set back to false by
                // LoadingStateAction's non-zero modes or ValidateInputAction's default mode.
                Disposable disposable = (Disposable) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isBusy.setValue(true);
                return;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable throwable = (Throwable) o;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
