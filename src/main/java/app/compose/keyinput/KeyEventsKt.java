package app.compose.keyinput;

import android.view.KeyEvent;

import androidx.compose.material3.k_2;

import eg0.j_2;

import java.util.Objects;

public final class KeyEventsKt {
    /**
     * Platform action 0 (down) becomes KeyDown and 1 (up) becomes KeyUp. Any other action, such as
     * ACTION_MULTIPLE, returns 0, which matches neither constant.
     */
    public static final int toKeyAction(KeyEvent keyEvent) {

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

    /**
     * Uses the same k_2.d call as the KeyCode constants, so results can be compared to them with
     * sameKeyCode.
     */
    public static final long toKeyCode(KeyEvent keyEvent) {
        return k_2.d(keyEvent.getKeyCode());
    }

    public static final boolean isCtrlPressed(KeyEvent keyEvent) {
        j_2.g(keyEvent, "$this$isCtrlPressed");
        return keyEvent.isCtrlPressed();
    }
}
