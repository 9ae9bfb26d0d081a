/*
 * Contract for a Compose node that receives Android key events in a preview pass and a main pass;
 * each returns whether it handled the event.
 */
package app.compose.keyinput;

import android.view.KeyEvent;

import androidx.compose.ui.node.DelegatableNode;

public interface KeyEventListener extends DelegatableNode {
    boolean dispatchPreviewKey(KeyEvent keyEvent);

    boolean dispatchKey(KeyEvent keyEvent);
}
