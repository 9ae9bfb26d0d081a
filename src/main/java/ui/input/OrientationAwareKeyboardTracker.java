/*
 * Detects the soft keyboard from the content view's height: the tallest height seen in the current
 * orientation counts as keyboard hidden and any shorter height as keyboard shown, with the
 * difference kept in keyboardHeight. The fields are shared by every listener this tracker adds,
 * and each observeKeyboard call adds another.
 */
package ui.input;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import callbacks.ConfirmCallback;

public final class OrientationAwareKeyboardTracker {

    public int maxHeight;
    /**
     * -1 matches no orientation, so the first measured layout always resets maxHeight.
     */
    public int lastOrientation = -1;
    /**
     * Stays -1 until the keyboard is first seen and keeps its last value after the keyboard hides.
     */
    public int keyboardHeight = -1;

    public final void observeKeyboard(final Activity activity, final ConfirmCallback callback) {

        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver vto = content.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public int previousHeight;

            @Override
            public final void onGlobalLayout() {
                int currentHeight = content.getHeight();
                // Layouts that leave the height unchanged are ignored; previousHeight starts at 0,
                // so the first nonzero height always gets through.
                if (currentHeight == previousHeight)
                    return;

                this.previousHeight = currentHeight;

                // The tallest height seen is reset whenever the orientation changes
                if (activity.getResources().getConfiguration().orientation != lastOrientation) {
                    lastOrientation = activity.getResources().getConfiguration().orientation;
                    maxHeight = 0;
                }

                if (currentHeight >= maxHeight) {
                    maxHeight = currentHeight;
                }

                // A zero height, as before the view is measured, updates the tracking fields but
                // reports nothing.
                if (currentHeight == 0)
                    return;

                // Content shorter than the tallest height in this orientation counts as keyboard
                // shown; e.g. max 1800, now 1100 gives true and keyboardHeight 700.
                if (maxHeight > currentHeight) {
                    keyboardHeight = maxHeight - currentHeight;

                    callback.onKeyboardVisibilityChanged(true);
                } else {
                    callback.onKeyboardVisibilityChanged(false);
                }
            }
        };

        vto.addOnGlobalLayoutListener(listener);
    }
}
