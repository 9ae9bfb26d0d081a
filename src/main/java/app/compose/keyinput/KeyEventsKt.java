/*
 * Static helpers that turn an Android KeyEvent into this package's values: its action into a
 * KeyAction constant, its native key code into the long form held by the KeyCode constants, and
 * its Ctrl modifier state into a boolean.
 */
package app.compose.keyinput;

import android.view.KeyEvent;


import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import androidx.compose.ui.input.key.Key_androidKt;

public final class KeyEventsKt {
    public static final int toKeyAction(KeyEvent keyEvent) {

        // Android reports ACTION_DOWN as 0 and ACTION_UP as 1, which map to KeyDown (2) and KeyUp
        // (1). Any other action, such as ACTION_MULTIPLE, returns 0, which equals neither
        // constant.
        int action = keyEvent.getAction();
        if (action == 0) {
            Objects.requireNonNull(KeyAction.Companion);
            return KeyAction.KeyDown;
        } else if (action != 1) {
            Objects.requireNonNull(KeyAction.Companion);
            return 0;
        } else {
            Objects.requireNonNull(KeyAction.Companion);
            return KeyAction.KeyUp;
        }
    }

    public static final long toKeyCode(KeyEvent keyEvent) {
        // Uses the same Key conversion as KeyCode's static block, so the result can be compared
        // directly with those fields through sameKeyCode.
        return Key_androidKt.Key(keyEvent.getKeyCode());
    }

    public static final boolean isCtrlPressed(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "$this$isCtrlPressed");
        return keyEvent.isCtrlPressed();
    }
}
