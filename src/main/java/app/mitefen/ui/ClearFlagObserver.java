/*
 * Observes a Unit event and, ignoring the payload, clears the advice view model's backEvent by
 * setting it to null on the fragment's shared view model.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ClearFlagObserver implements Observer {
    public final MiteFenFragment fragment;

    public ClearFlagObserver(MiteFenFragment miteFenFragment) {
        this.fragment = miteFenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        this.fragment.getAdviceViewModel().backEvent.setValue(null);
    }
}
