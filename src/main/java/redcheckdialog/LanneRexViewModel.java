package redcheckdialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import livedata.SingleLiveEvent2;

/**
 * View model of the availability check dialog, as app.password.DispatchingConsumer case 11 uses
 * it: the check ends the loading, then fires availableEvent when the service is open, or
 * publishes the service's message when it is not.
 */
public final class LanneRexViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> availableEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
}
