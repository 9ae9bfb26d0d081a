package app.buttons;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import java.util.List;

/**
 * Rebuilds the rows of a ButtonListMvvm when its titles change, with the icon ids the state holds
 * at that moment.
 */
public final class ItemsObserver implements Observer<List<String>> {
    public final ButtonListMvvm view;

    public ItemsObserver(ButtonListMvvm view) {
        this.view = view;
    }

    @Override
    public final void onChanged(List<String> names) {
        if (names == null) {
            return;
        }
        ButtonListState state = view.viewModel;
        view.populateButtons(names, state.iconResIds.getValue(), state.endIconResIds.getValue());
    }
}
