/*
 * Minimal view model that passes its error manager and mapper to StatusViewModel and disables
 * status; the non-null checks run only after the super call.
 */
package flutter.host;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class ObligationViewModel extends StatusViewModel {

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public ObligationViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
    }
}
