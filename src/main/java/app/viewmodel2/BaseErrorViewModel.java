package app.viewmodel2;

import androidx.lifecycle.t_2;

import app.ui.base.StatusViewModel;

import app.errordialog.ErrorMapper;

import errordialog.ErrorManager;

import eg0.j_2;

import livedata.SingleLiveEvent2;

/**
 * A status view model with a boolean result stream and a single-fire click event. It never reports
 * itself enabled.
 */
public final class BaseErrorViewModel extends StatusViewModel {

    public final t_2<Boolean> resultLiveData;
    public final SingleLiveEvent2<Void> clickEvent;

    public BaseErrorViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper
    ) {
        super(errorManager, errorMapper);
        resultLiveData = new t_2<Boolean>();
        clickEvent = new SingleLiveEvent2<Void>();

        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
    }

    @Override
    public final boolean isEnabled() {
        // Fixed at false for every instance, and final, so subclasses cannot change it.
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
