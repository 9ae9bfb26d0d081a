package app.belvolor;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.switch_it.BelvoLorView;

/**
 * Shows the switch view's indication while a match is found, and hides it otherwise.
 */
public final class BelvoLorVisibilityObserver implements Observer<Boolean> {
    public final BelvoLorView view;

    public BelvoLorVisibilityObserver(BelvoLorView view) {
        this.view = view;
    }

    @Override
    public void onChanged(Boolean found) {
        BelvoLorView.updateIndicationVisibility(view, Boolean.TRUE.equals(found));
    }
}
