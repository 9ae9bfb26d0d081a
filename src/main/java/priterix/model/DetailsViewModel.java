package priterix.model;

import androidx.lifecycle.MutableLiveData;

/**
 * The digital card screen's UI state as its view model's Submit action reads it (the older digital
 * card version): only the loaded State carries the loader flag that DispatchTask kind 8 raises when
 * the card fetch completes.
 */
public abstract class DetailsViewModel {

    /** The loaded state; loading shows the loader while the card request runs. */
    public static final class State extends DetailsViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    }
}
