/*
 * View model for the error screen: keeps its error manager in a field, adds a loading flag, and
 * reports isStatusEnabled as false.
 */
package app.errors;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class ErrorViewModel extends StatusViewModel {
    public final ErrorManager errorManager;
    public final MutableLiveData<Boolean> loadingState;

    public ErrorViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.errorManager = errorManager;
        this.loadingState = new MutableLiveData<>();
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }
}
