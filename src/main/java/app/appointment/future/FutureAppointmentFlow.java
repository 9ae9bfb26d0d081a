/*
 * A status view model with its status turned off; it passes the error manager and mapper to its
 * base and calls start() as soon as it is built.
 */
package app.appointment.future;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class FutureAppointmentFlow extends StatusViewModel {

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public FutureAppointmentFlow(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        start();
    }
}
