package app.buttons;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import java.util.List;

/**
 * Rebuilds the rows of a ButtonListMvvm when its end icons change, with the titles and start icons
 * the state holds at that moment. Nothing is built before the titles are known.
 */
public final class SecondaryObserver implements Observer<List<Integer>> {
    public final ButtonListMvvm view;

    public SecondaryObserver(ButtonListMvvm view) {
        this.view = view;
    }

    @Override
    public final void onChanged(List<Integer> endIconResIds) {
        ButtonListState state = view.viewModel;
        List<String> names = state.names.getValue();
        if (names == null) {
            return;
        }
        view.populateButtons(names, state.iconResIds.getValue(), endIconResIds);
    }
}
