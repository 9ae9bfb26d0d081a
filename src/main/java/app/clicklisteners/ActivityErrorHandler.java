package app.clicklisteners;

import app.ui.base.BasePresenter;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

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

}
