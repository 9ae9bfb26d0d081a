/*
 * Adapts MainActivity to the Callback and EditBubbleListener interfaces; onComplete only checks
 * that mainViewModel is non-null, throwing NullPointerException otherwise.
 */
package app.mainactivity.listeners;

import app.deeplink.Callback;
import app.search.callbacks.EditBubbleListener;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import java.util.Objects;

public final class MainActivityPresenterBinder implements Callback, EditBubbleListener {
    public final MainActivity activity;

    public MainActivityPresenterBinder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Objects.requireNonNull(this.activity.mainViewModel);
    }
}
