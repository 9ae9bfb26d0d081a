/*
 * Pops the top entry of the fragment's child back stack each time the event fires; popBackStack
 * runs asynchronously and does nothing when the stack is empty.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

public final class PopChildBackStackObserver implements Observer<Void> {

    public final MiteFenFragment fragment;

    public PopChildBackStackObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void value) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        miteFenFragment.getChildFragmentManager().popBackStack();
    }
}
