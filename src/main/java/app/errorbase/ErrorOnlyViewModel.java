/*
 * View model that adds nothing to StatusViewModel except fixing isStatusEnabled to false and
 * keeping its own reference to the error manager it also passes to the base class.
 */
package app.errorbase;

import app.ui.base.StatusViewModel;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

public final class ErrorOnlyViewModel extends StatusViewModel {
    public final ErrorManager errorManager;

    public ErrorOnlyViewModel(ErrorManager errorManager2, ErrorMapper errorMapper) {
        super(errorManager2, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager2, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.errorManager = errorManager2;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
