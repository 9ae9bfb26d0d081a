/*
 * LiveData observer that passes each new Boolean to the item selector, turning its previous button
 * on or off.
 */
package app.ui.selectorbinding;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.itemselector.ItemSelector;

public final class PreviousButtonObserver implements Observer<Boolean> {
    public final ItemSelector selector;

    public PreviousButtonObserver(final ItemSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onChanged(final Boolean enabled) {
        this.selector.setPreviousButtonEnabled(enabled);
    }
}
