package app.settings;

import androidx.appcompat.widget.n_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Same shape as ToggleState: ActiveSwitchState carries a flippable Boolean, and IdleSwitchState
 * carries none and is shared through INSTANCE.
 */
public abstract class SwitchState {

    public static final class ActiveSwitchState extends SwitchState {
        public final MutableState<Boolean> state;

        public ActiveSwitchState(boolean initialValue) {
            super((DefaultConstructorMarker) null);
            this.state = (MutableState<Boolean>) n_2.h0(initialValue);
        }

        /**
         * Writes the negation of the current value, so calling twice restores it.
         */
        public final void toggle() {
            this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
        }
    }

    public static final class IdleSwitchState extends SwitchState {
        public static final IdleSwitchState INSTANCE = new IdleSwitchState();

        public IdleSwitchState() {
            super((DefaultConstructorMarker) null);
        }
    }

    public SwitchState() {
    }

    public SwitchState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
