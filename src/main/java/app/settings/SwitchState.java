/*
 * A switch is either active, holding an observable Boolean snapshot state that toggle flips, or
 * idle, a shared instance with no state. The marker constructor only delegates to the no-argument
 * one.
 */
package app.settings;


import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SwitchState {

    public static final class ActiveSwitchState extends SwitchState {
        public final MutableState<Boolean> state;

        public ActiveSwitchState(boolean initialValue) {
            super(null);
            // Under structural equality an equal value counts as no change. toggle always writes
            // the opposite value, so every call notifies readers.
            this.state = SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }

        public final void toggle() {
            this.state.setValue(Boolean.valueOf(!this.state.getValue().booleanValue()));
        }
    }

    public static final class IdleSwitchState extends SwitchState {
        public static final IdleSwitchState INSTANCE = new IdleSwitchState();

        public IdleSwitchState() {
            super(null);
        }
    }

    public SwitchState() {
    }

    public SwitchState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
