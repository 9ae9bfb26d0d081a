package app.compose.keyinput;

import android.view.KeyEvent;

import ui.semantics.h_2;

/**
 * Preview and regular dispatch are separate calls. OnKeyEventHandler returns false from either one
 * when its handler is null.
 */
public interface KeyEventListener extends h_2 {
    boolean dispatchPreviewKey(KeyEvent keyEvent);

    boolean dispatchKey(KeyEvent keyEvent);
}
