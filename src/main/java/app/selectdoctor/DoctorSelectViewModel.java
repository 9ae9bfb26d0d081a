package app.selectdoctor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.landevex.BiLogger;

/**
 * State of the doctor request flow's select-doctor screen (SelectDoctorFragment) and of its error
 * dialog: the search field, the loading state, the error shown in the dialog and the events that
 * close the screen, close the whole flow or go on to the request forms.
 */
public class DoctorSelectViewModel extends ViewModel {
    /** The screen closes. */
    public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();
    /** The whole flow closes (flow type 12). */
    public final MutableLiveData<Object> closeFlowEvent = new MutableLiveData<>();
    /** The member has no forms to fill for the doctor; the screen goes back. */
    public final MutableLiveData<Object> noFormsEvent = new MutableLiveData<>();
    /** The forms are to be opened; true when they are opened from the error dialog. */
    public final MutableLiveData<Boolean> formsEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchVisible = new MutableLiveData<>(false);
    /** The error the error dialog shows, and its code (analytics). */
    public String errorText;
    public int errorCode;

    public final void showLoading() {
        loadingState.setValue(true);
    }

    public final void showSearch(boolean show) {
        searchVisible.setValue(show);
    }

    public final void navigateToForms(boolean fromError) {
        formsEvent.setValue(fromError);
    }

    /** Empty paths are not logged. */
    public final void logEvent(String path) {
        if (path != null && path.length() > 0) {
            BiLogger.logEvent(path);
        }
    }

    /** The error dialog is on screen (its buttons log under the same screen, 1972:4311). */
    public final void trackAnalyticsOnShowListener() {
        logEvent("1972:4311:1611");
    }
}
