package app.compose.keyinput;

import android.view.KeyEvent;

import dg0.l_2;

import eg0.j_2;

/**
 * Routes regular and preview key dispatch to two separate handlers. Both are public, reassignable
 * and may be null.
 */
public final class OnKeyEventHandler extends q0.f_2.c_2 implements KeyEventListener {
    public l_2<? super KeyEventWrapper, Boolean> keyHandler;
    public l_2<? super KeyEventWrapper, Boolean> previewKeyHandler;

    public OnKeyEventHandler(l_2<? super KeyEventWrapper, Boolean> function1, l_2<? super KeyEventWrapper, Boolean> function12) {
        this.keyHandler = function1;
        this.previewKeyHandler = function12;
    }

    @Override // app.compose.keyinput.KeyEventListener
    public final boolean dispatchKey(KeyEvent event) {
        j_2.g(event, "event");
        // The field is read once into a local, so a reassignment after the null check cannot
        // change which handler runs. A null handler reports false, and a handler returning a null
        // Boolean throws on unboxing.
        l_2<? super KeyEventWrapper, Boolean> function1 = this.keyHandler;
        if (function1 != null) {
            return function1.invoke(new KeyEventWrapper(event)).booleanValue();
        }
        return false;
    }

    @Override // app.compose.keyinput.KeyEventListener
    public final boolean dispatchPreviewKey(KeyEvent event) {
        j_2.g(event, "event");
        // Same rules as dispatchKey, but only previewKeyHandler is consulted.
        l_2<? super KeyEventWrapper, Boolean> function1 = this.previewKeyHandler;
        if (function1 != null) {
            return function1.invoke(new KeyEventWrapper(event)).booleanValue();
        }
        return false;
    }
}
