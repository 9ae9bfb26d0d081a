/*
 * Handles failures in the English report flow for one EnglishReportViewModel. Kind 0 is used for
 * the report request and passes the Throwable straight to handleError with EXIT_ACTIVITY. Every
 * other kind is used for the colors request: it logs the Throwable and closes the screen with a
 * fixed message.
 */
package appointments.englishreport;

import android.util.Log;
import app.errordialog.ErrorDialogAction;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer implements Consumer {
    public final int kind;
    public final EnglishReportViewModel viewModel;

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable)t, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                Throwable it = (Throwable)t;
                Timber.tag("EnglishReportViewModel").log(Log.ERROR, it);
                this.viewModel.showError("Got exception while fetching member color");
                return;
        }
    }

    public ReportErrorConsumer(EnglishReportViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
