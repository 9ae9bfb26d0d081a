/*
 * View model that starts as soon as it is built and reports its status as disabled.
 */
package app.session4;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
/**
 * AutoStartPresenter
 */
public final class AutoStartPresenter extends StatusViewModel {

    public AutoStartPresenter(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // Each new instance starts at construction, so callers need no separate start call.
        start();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
