/*
 * View model holding a Boolean result and a one-shot click event, with status display switched off
 * through isStatusEnabled.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

public final class BaseErrorViewModel extends StatusViewModel {

    public final MutableLiveData<Boolean> resultLiveData;
    public final SingleLiveEvent2<Void> clickEvent;

    public BaseErrorViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper
    ) {
        super(errorManager, errorMapper);
        resultLiveData = new MutableLiveData<Boolean>();
        clickEvent = new SingleLiveEvent2<Void>();

        // These checks run after super has already received both arguments, and they throw if
        // either is null.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
