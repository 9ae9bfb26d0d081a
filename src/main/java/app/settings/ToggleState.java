/*
 * Has the same two-case shape as SwitchState. ActiveState wraps a Boolean snapshot state created
 * from initialValue, and IdleState is one shared instance with no state.
 */
package app.settings;


import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ToggleState {

    public static final class ActiveState extends ToggleState {
        public final MutableState<Boolean> state;

        public ActiveState(boolean initialValue) {
            super(null);
            this.state = SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }

        public final void toggle() {
            // Reads the current value and writes its negation, so true becomes false, and two
            // calls restore the starting value.
            this.state.setValue(Boolean.valueOf(!this.state.getValue().booleanValue()));
        }
    }

    public static final class IdleState extends ToggleState {
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(null);
        }
    }

    public ToggleState() {
    }

    public ToggleState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
