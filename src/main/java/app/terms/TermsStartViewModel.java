/*
 * StatusViewModel subclass that calls start() as soon as the base constructor returns and answers
 * false to isStatusEnabled.
 */
package app.terms;

import app.ui.base.StatusViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

public final class TermsStartViewModel extends StatusViewModel {

    public TermsStartViewModel(ErrorManager manager, ErrorMapper mapper) {
        super(manager, mapper);
        start();
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }
}
