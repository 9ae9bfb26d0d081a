package app.ui2;

import android.view.View;

/**
 * Clips a view's drawing, and so its ripple and its children, to the outline of its background.
 */
public final class ViewClipUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void applyClip(View view) {
            view.setClipToOutline(true);
        }
    }
}
