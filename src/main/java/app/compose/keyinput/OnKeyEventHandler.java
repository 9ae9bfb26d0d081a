/*
 * Compose modifier node that passes Android key events to two optional Kotlin callbacks, one for
 * the preview pass and one for the main pass. Each dispatch wraps the event in a new
 * KeyEventWrapper and returns the callback's Boolean result. A null callback leaves the event
 * unhandled by returning false.
 */
package app.compose.keyinput;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

public final class OnKeyEventHandler extends Modifier.Node implements KeyEventListener {
    /**
     * Main-pass callback. It may be null, and because it is public and non-final it can be
     * replaced after the node is created.
     */
    public Function1<? super KeyEventWrapper, Boolean> keyHandler;
    /**
     * Preview-pass callback, with the same null and replacement rules as keyHandler.
     */
    public Function1<? super KeyEventWrapper, Boolean> previewKeyHandler;

    public OnKeyEventHandler(Function1<? super KeyEventWrapper, Boolean> function1, Function1<? super KeyEventWrapper, Boolean> function12) {
        this.keyHandler = function1;
        this.previewKeyHandler = function12;
    }

    /**
     * A new wrapper is created on every call, so callbacks should not rely on wrapper identity
     * across events.
     */
    @Override // app.compose.keyinput.KeyEventListener
    public final boolean dispatchKey(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Function1<? super KeyEventWrapper, Boolean> function1 = this.keyHandler;
        if (function1 != null) {
            return function1.invoke(new KeyEventWrapper(event)).booleanValue();
        }
        return false;
    }

    /**
     * Same as dispatchKey but reads previewKeyHandler; a null handler lets the event continue by
     * returning false.
     */
    @Override // app.compose.keyinput.KeyEventListener
    public final boolean dispatchPreviewKey(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Function1<? super KeyEventWrapper, Boolean> function1 = this.previewKeyHandler;
        if (function1 != null) {
            return function1.invoke(new KeyEventWrapper(event)).booleanValue();
        }
        return false;
    }
}
