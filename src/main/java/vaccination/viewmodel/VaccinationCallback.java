/*
 * One Consumer class in two roles chosen by kind. Kind 0 runs on subscription and sets the view
 * model's completed value to true. Any other kind treats the argument as a Throwable, logs it as a
 * warning and passes it to handleError with the back-to-previous-fragment action.
 */
package vaccination.viewmodel;

import android.util.Log;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

public final class VaccinationCallback implements Consumer {
    public final int kind;
    public final VaccinationsPerGroupViewModel viewModel;

    public VaccinationCallback(VaccinationsPerGroupViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                VaccinationsPerGroupViewModel viewModel = this.viewModel;
                Disposable it = (Disposable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Runs when the load is subscribed, before any result or error arrives.
                viewModel.completed.setValue(Boolean.TRUE);
                break;
            }
            default: {
                BaseViewModel viewModel = this.viewModel;
                // For any kind other than 0, the argument must be a Throwable or this cast throws
                // ClassCastException.
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Timber.tag("VaccinationsPerGroupFragmentViewModel").log(Log.WARN, throwable);
                viewModel.handleError(throwable, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                break;
            }
        }
    }
}
