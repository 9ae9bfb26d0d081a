/*
 * Serves as a ViewModel base holding the error routing and classification objects. Both checks map
 * a throwable with DISMISS_ONLY and compare the result to a single ErrorType. handleError forwards
 * to the ErrorManager. showTechnicalError wraps a message in a TechnicalException and routes it
 * with EXIT_ACTIVITY.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import errordialog.ErrorManager;

import app.errordialog.ErrorDialogAction;

import app.errordialog.ErrorType;

import errormapping.ErrorMapper;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
public class BaseViewModel extends ViewModel {
    public ErrorManager errorHandler;
    public ErrorMapper errorMapper;

    public BaseViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        this.errorHandler = errorManager;
        this.errorMapper = errorMapper;
    }

    public final boolean isTechnicalError(Throwable th) {
        if (this.errorMapper.mapError(th, ErrorDialogAction.DISMISS_ONLY) == ErrorType.TECHNICAL_ERROR) {
            return true;
        }
        return false;
    }

    public final boolean isNetworkError(Throwable th) {
        // Only CONNECTIVITY_ERROR counts here, so a throwable mapped to TECHNICAL_ERROR is
        // technical but not a network error.
        return this.errorMapper.mapError(th, ErrorDialogAction.DISMISS_ONLY) == ErrorType.CONNECTIVITY_ERROR;
    }

    public void handleError(Throwable th, ErrorDialogAction errorDialogAction) {
        this.errorHandler.handleError(th, errorDialogAction);
    }

    public void showTechnicalError(String message) {
        // This goes through handleError, so a subclass override of handleError also sees these
        // errors.
        handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
    }
}
