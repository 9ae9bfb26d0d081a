/*
 * Serves as a presenter base that holds an ErrorManager for routing failures and an ErrorMapper
 * for classifying them. isTechnicalError maps the throwable with DISMISS_ONLY and tests the result
 * for TECHNICAL_ERROR. handleError passes the throwable and the chosen dialog action straight to
 * the ErrorManager.
 */
package app.ui.base;

import errordialog.ErrorManager;

import app.errordialog.ErrorDialogAction;

import app.errordialog.ErrorType;

import errormapping.ErrorMapper;
import app.model.ValueHolder;

public class BasePresenter extends ValueHolder {
    public ErrorManager errorHandler;
    public ErrorMapper errorMapper;

    public BasePresenter(ErrorManager errorManager, ErrorMapper errorMapper) {
        this.errorHandler = errorManager;
        this.errorMapper = errorMapper;
    }

    public final boolean isTechnicalError(Throwable th) {
        // Only TECHNICAL_ERROR returns true, and every other mapped type, connectivity errors
        // included, returns false.
        if (this.errorMapper.mapError(th, ErrorDialogAction.DISMISS_ONLY) == ErrorType.TECHNICAL_ERROR) {
            return true;
        }
        return false;
    }

    public void handleError(Throwable th, ErrorDialogAction errorDialogAction) {
        this.errorHandler.handleError(th, errorDialogAction);
    }
}
