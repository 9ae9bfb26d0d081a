package app.mitefen.ui;

import androidx.lifecycle.Observer;

/**
 * A minor picked a topic or subject that needs the minor disclaimer: the activity's shared view
 * model shows it (the host activity observes minorDisclaimerEvent).
 */
public final class MinorDisclaimerObserver implements Observer {
    public final MiteFenFragment fragment;

    public MinorDisclaimerObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.getAdviceViewModel().minorDisclaimerEvent.setValue(null);
    }
}
