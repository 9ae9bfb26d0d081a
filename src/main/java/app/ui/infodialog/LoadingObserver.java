/*
 * Driven by a Boolean stream: true starts the animation and shows the root layout, false delegates
 * to hideLoader, and null is ignored.
 */
package app.ui.infodialog;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

/**
 * Shows the loading animation or hides the loader.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final DatosActivity activity;

    public LoadingObserver(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (aBoolean == null)
            return;

        if (aBoolean) {
            // The check keeps a repeated true from restarting an animation that is already
            // running.
            if (!activity.animationView.isAnimating())
                activity.animationView.playAnimation();
            // A null rootLayout is left alone, but animationView has no null check.
            if (activity.rootLayout != null && activity.rootLayout.getVisibility() != View.VISIBLE)
                activity.rootLayout.setVisibility(View.VISIBLE);
        } else {
            activity.hideLoader();
        }

    }
}
