/*
 * Gives an activity a BasePresenter it can own. The constructor hands the error manager and the
 * mapper to BasePresenter, handleError passes the error and the dialog action straight through,
 * and logDevTechnical writes a warning through Timber under a tag the caller picks.
 */
package app.clicklisteners;

import app.ui.base.BasePresenter;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import timber.log.Timber;

/**
 * Wraps BasePresenter error handling for AlvizoActivity; it is created in onPostCreateSetup.
 */
public final class ActivityErrorHandler extends BasePresenter {

    public ActivityErrorHandler(ErrorManager errorDispatcher, ErrorMapper exceptionReporter) {
        super(errorDispatcher, exceptionReporter);
    }

    @Override
    public final void handleError(Throwable error, ErrorDialogAction action) {
        super.handleError(error, action);
    }

    public final void logDevTechnical(String tag, String message) {
        Timber.tag(tag).w(message);
    }

}
