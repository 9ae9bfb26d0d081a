/*
 * A consumer for the start2 load. Mode 0 ignores its argument and turns loading on. Any other mode
 * treats the argument as a Throwable: it logs it at WARN level under a fixed tag and passes it to
 * handleError with EXIT_ACTIVITY.
 */
package app.obligation.ui3;

import android.util.Log;
import app.errordialog.ErrorDialogAction;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class ViewModelResultConsumer implements Consumer {

    public final int mode;

    public final ObligationDateAndPlaceViewModel viewModel;

    public ViewModelResultConsumer(ObligationDateAndPlaceViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.viewModel.setLoading(true);
                return;
            // Every mode other than 0 lands here, so a non-Throwable argument fails the cast.
            default:
                ObligationDateAndPlaceViewModel model = this.viewModel;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                Timber.tag("ObligationDateAndPlaceActivityViewModel").log(Log.WARN, th, "Error initializing required data");
                model.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
