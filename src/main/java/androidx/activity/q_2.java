package androidx.activity;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModelStoreOwner;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.Lazy;

/**
 * Process-wide state of the app's own code that the shrinker gathered into this class.
 */
public final class q_2 {
    // The media player of the Juniper session, and whether it is playing; released on dispose.
    public static MediaPlayer B;
    public static boolean C;
    // The signed-in customer; set on login, read by the screens that need the member's details.
    public static CustomerInfo E;

    // The owner behind a fragment's lazily produced view-model owner (the accessor that
    // fragment-ktx generates for its viewModels lambdas, under a name Java cannot call).
    public static ViewModelStoreOwner t(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }
}
