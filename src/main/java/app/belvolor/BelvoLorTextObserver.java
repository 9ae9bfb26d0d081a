package app.belvolor;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.switch_it.BelvoLorView;

/**
 * Shows each new match text on the switch view.
 */
public final class BelvoLorTextObserver implements Observer<String> {
    public final BelvoLorView view;

    public BelvoLorTextObserver(BelvoLorView view) {
        this.view = view;
    }

    @Override
    public void onChanged(String text) {
        BelvoLorView.updateIndication(view, text);
    }
}
