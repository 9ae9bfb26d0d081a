/*
 * A StatusViewModel that calls start() at the end of its own constructor, after the base
 * constructor has received the error handlers, and reports isStatusEnabled as false.
 */
package app.viewmodel;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.ui.base.StatusViewModel;

public final class StartedViewModel extends StatusViewModel {

    public StartedViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);

        start();
    }

    // The constructor starts this view model itself.
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

}
