/*
 * LiveData observer that writes each new title string into the selector's title text view.
 */
package app.ui.selectorbinding;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.itemselector.ItemSelector;

public final class TitleObserver implements Observer<String> {
    public final ItemSelector selector;

    public TitleObserver(final ItemSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onChanged(final String item) {
        this.selector.titleText.setText(item);
    }
}
