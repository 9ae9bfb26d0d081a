/*
 * Error screen view model that hands its ErrorManager and ErrorMapper to StatusViewModel and keeps
 * the manager.
 */
package app.error;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewModel extends StatusViewModel {
    public final ErrorManager errorManager;

    public ErrorViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.errorManager = errorManager;
    }

    @Override
    public final boolean isStatusEnabled() {
        // Hard-coded false; no state can switch it on.
        return false;
    }
}
