package vitalitydialog;

import androidx.lifecycle.MutableLiveData;

import livedata.SingleLiveEvent2;

/**
 * The view model a Vitality dialog observes: the error message for its input, and the dialog
 * states to show (screen state), hide (loading state) and dismiss (status event).
 */
public interface ViewModelData {
    MutableLiveData<ViewState> getLoadingState();

    SingleLiveEvent2<ViewState> getStatusEvent();

    MutableLiveData<String> getMessage();

    boolean isEnabled();

    MutableLiveData<ViewState> getScreenState();
}
