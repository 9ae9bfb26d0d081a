/*
 * Status view model that calls start() during construction, so it is started as soon as it is
 * built; it reports its status as disabled.
 */
package viewmodel2;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class StartedViewModel extends StatusViewModel {
    public StartedViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        start();
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }
}
