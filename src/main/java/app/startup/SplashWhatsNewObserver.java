/*
 * Observer for SplashActivity that picks its action by variant and ignores the emitted value.
 * Variant 0 opens WhatsNewActivity for a result with request code 100, so the answer returns to
 * the splash activity's onActivityResult. Any other variant finishes the splash activity.
 */
package app.startup;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.splash.SplashActivity;
import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;

public final class SplashWhatsNewObserver implements Observer {

    public final int variant;

    public final SplashActivity activity;

    public SplashWhatsNewObserver(final SplashActivity activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        // variant 0 opens the what's-new screen, any other variant closes the splash screen
        switch (variant) {
            case 0:
                activity.startActivityForResult(new Intent(activity, WhatsNewActivity.class), 100);
                return;
            default:
                activity.finish();
                return;
        }
    }
}
