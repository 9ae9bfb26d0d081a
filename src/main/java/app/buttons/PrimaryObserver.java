package app.buttons;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import java.util.List;

/**
 * Rebuilds the rows of a ButtonListMvvm when its start icons change, with the titles and end icons
 * the state holds at that moment. Nothing is built before the titles are known.
 */
public final class PrimaryObserver implements Observer<List<Integer>> {
    public final ButtonListMvvm view;

    public PrimaryObserver(ButtonListMvvm view) {
        this.view = view;
    }

    @Override
    public final void onChanged(List<Integer> iconResIds) {
        ButtonListState state = view.viewModel;
        List<String> names = state.names.getValue();
        if (names == null) {
            return;
        }
        view.populateButtons(names, iconResIds, state.endIconResIds.getValue());
    }
}
