package app.buttons;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

/**
 * Drops the row at the posted index from a ButtonListMvvm. An index with no row is ignored.
 */
public final class RemoveObserver implements Observer<Integer> {
    public final ButtonListMvvm view;

    public RemoveObserver(ButtonListMvvm view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Integer index) {
        if (index != null && index >= 0 && index < view.getChildCount()) {
            view.removeViewAt(index);
        }
    }
}
