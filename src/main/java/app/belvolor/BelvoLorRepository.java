package app.belvolor;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the appointment switch indication: how many matching appointments were found
 * (matchText) and whether the indication shows at all (matchFound). The merged consumer
 * app.consumer.ActionConsumer publishes a match count into it.
 */
public final class BelvoLorRepository {
    public final MutableLiveData<String> matchText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> matchFound = new MutableLiveData<>();
}
