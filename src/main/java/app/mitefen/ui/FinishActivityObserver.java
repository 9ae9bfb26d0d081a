/*
 * Observes a Unit event from MiteFenFragment and finishes the activity hosting the fragment,
 * closing the whole screen rather than only the fragment.
 */
package app.mitefen.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class FinishActivityObserver implements Observer {
    public final MiteFenFragment fragment;

    public FinishActivityObserver(MiteFenFragment miteFenFragment) {
        this.fragment = miteFenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        Activity activity = this.fragment.requireActivity();
        // The payload is ignored. When requireActivity() yields null, nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
