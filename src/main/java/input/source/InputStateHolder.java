/*
 * Holds the current InputSource in Compose snapshot state, starting from initialValue. The state
 * uses structural equality, so writing an InputSource equal by value to the current one counts as
 * no change for readers. currentValue unwraps the int.
 */
package input.source;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class InputStateHolder implements InputState {
    public final MutableState state;
    public final Function1<InputSource, Boolean> predicate;

    @Override
    public int currentValue() {
        // The cast relies on the state only ever holding an InputSource, as the constructor sets
        // up.
        return ((InputSource)this.state.getValue()).value;
    }

    public InputStateHolder(int initialValue, Function1 predicate, DefaultConstructorMarker constructorMarker) {
        super();
        this.predicate = predicate;
        this.state = (MutableState)SnapshotStateKt.mutableStateOf(new InputSource(initialValue), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
