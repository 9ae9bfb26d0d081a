package app.errorbase;

import app.ui.base.StatusViewModel;
import eg0.j_2;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Keeps its own ErrorManager reference as well as passing it to StatusViewModel. Status is always
 * disabled.
 */
public final class ErrorOnlyViewModel extends StatusViewModel {
    public final ErrorManager errorManager;

    public ErrorOnlyViewModel(ErrorManager errorManager2, ErrorMapper errorMapper) {
        super(errorManager2, errorMapper);
        j_2.g(errorManager2, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        this.errorManager = errorManager2;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
