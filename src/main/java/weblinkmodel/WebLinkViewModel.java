package weblinkmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of WebLinkFragment: whether its page is loading, the page-finished event, and the pending
 * action that the finished page clears.
 */
public class WebLinkViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    /** The page finished loading. */
    public final MutableLiveData<Void> pageLoadedEvent = new MutableLiveData<>();
    /** An action pending on the page; cleared once the page is loaded. */
    public final MutableLiveData<Void> actionEvent = new MutableLiveData<>();

    public final void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public final void onPageFinished() {
        pageLoadedEvent.setValue(null);
    }
}
