/*
 * Holds the integer key-press directions, set once in the static block; KeyEventsKt.toKeyAction
 * returns them, and 0 matches neither.
 */
package app.compose.keyinput;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyAction {
    public static final Companion Companion = new Companion(null);
    public static final int KeyDown;
    public static final int KeyUp;

    public static final class Companion {
        public Companion(DefaultConstructorMarker s) {
            
        }
    }

    static {
        KeyUp = 1;
        KeyDown = 2;
    }
}
