/*
 * Exposes BasePresenter's error handling through a final class: the constructor hands the error
 * manager and mapper to the superclass, and handleError passes each throwable and dialog action
 * straight up.
 */
package app.clicklisteners;

import app.ui.base.BasePresenter;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class BaseErrorHandler extends BasePresenter {
    public BaseErrorHandler(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    @Override
    public final void handleError(Throwable th, ErrorDialogAction errorDialogAction) {
        super.handleError(th, errorDialogAction);
    }
}
