/*
 * Extends StatusViewModel, starting itself on construction and always reporting its status as
 * disabled.
 */
package app.ui.listeners;

import app.ui.base.StatusViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
public final class AutoStartPresenter extends StatusViewModel {
    public AutoStartPresenter(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // Runs during construction, so each instance is already started once built.
        start();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
