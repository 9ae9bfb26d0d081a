package app.buttons;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

/**
 * Marks the row at the state's selected index as selected and clears the others; the index is
 * kept on the view so a rebuild of the rows keeps the selection. A null index leaves it as is.
 */
public final class IndexObserver implements Observer<Integer> {
    public final ButtonListMvvm view;

    public IndexObserver(ButtonListMvvm view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Integer index) {
        if (index == null) {
            return;
        }
        view.selectedIndex = index;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.setSelected(i == index);
        }
    }
}
