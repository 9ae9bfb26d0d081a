/*
 * Error callback shared by the vaccinations view model's Rx subscriptions, which branches on
 * caseId. Case 0 serves the member lookup in loadMemberData: it stops the loading indicator and
 * shows an error whose action closes the screen. Any other caseId, such as 1 for the certificate
 * download, shows a dismiss-only error and logs the throwable as a warning.
 */
package vaccinations;

import android.util.Log;
import app.ui.base.BaseViewModel;

import app.errordialog.ErrorDialogAction;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class VaccinationsErrorConsumer implements Consumer {
    public final int caseId;
    public final VaccinationsViewModel viewModel;

    public VaccinationsErrorConsumer(VaccinationsViewModel vaccinationsViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = vaccinationsViewModel;
    }

    @Override
    public final void accept(Object it) {
        Object t = it;
        switch (this.caseId) {
            case 0:
                VaccinationsViewModel this$0 = this.viewModel;
                Throwable it2 = (Throwable) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Throws NullPointerException if the emitted throwable is null.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                this$0.setLoading(false);
                this$0.handleError(it2, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                BaseViewModel this$02 = this.viewModel;
                Throwable error = (Throwable) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Loading is not reset here. For the download, the view model's SingleDoFinally
                // clears it.
                this$02.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                Timber.tag("VaccinationsActivityViewModel").log(Log.WARN, error);
                return;
        }
    }
}
