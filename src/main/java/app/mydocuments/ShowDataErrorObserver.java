/*
 * Responds to a data-unavailable signal by writing one verbose log line. It changes no state on
 * the screen.
 */
package app.mydocuments;

import android.util.Log;
import androidx.lifecycle.Observer;

import java.util.Objects;

import timber.log.Timber;
public final class ShowDataErrorObserver implements Observer<Void> {
    public final MyDocumentsFragment fragment;

    public ShowDataErrorObserver(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void value) {
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        // Throws NullPointerException if the observer was built with a null fragment. The emitted
        // Void value is ignored.
        Objects.requireNonNull(myDocumentsFragment);
        Timber.tag("MyDocumentsFragment").log(Log.VERBOSE, "Show data not available error");
    }
}
