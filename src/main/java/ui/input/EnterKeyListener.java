/*
 * Stateless key listener that consumes Enter on both key down and key up and lets every other key
 * through to the view.
 */
package ui.input;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public static final EnterKeyListener INSTANCE = new EnterKeyListener();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
