/*
 * A mutable holder read by AppBarOffsetListener, holding the disclaimer view, its resting
 * translation and an initialized flag.
 */
package ui.appbar.disclaimer;

import android.view.View;

public final class TopDisclaimerState {

    public View topDisclaimerView;

    public boolean initialized;

    public float baseTranslationY;

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {}
    }
}
