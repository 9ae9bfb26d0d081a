/*
 * Base view model extended with one public mutable flag, isActive, and nothing else.
 */
package app.obligation.factory;

import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

public final class ObligationRequestHolder extends BaseViewModel
{
    public boolean isActive;

    public ObligationRequestHolder(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }
}
