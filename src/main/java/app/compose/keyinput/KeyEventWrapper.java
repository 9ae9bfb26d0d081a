/*
 * Wraps an Android KeyEvent so key callbacks receive a small value object. Equality uses
 * Intrinsics.areEqual on the wrapped events, and the hash comes from the event itself, so two
 * wrappers match exactly when their events are equal.
 */
package app.compose.keyinput;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    public final boolean equals(Object obj) {
        KeyEvent nativeKeyEvent = this.nativeKeyEvent;
        return (obj instanceof KeyEventWrapper) && Intrinsics.areEqual(nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
    }

    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
