package input.source;

import androidx.appcompat.widget.n_2;

import dg0.Function1;

import eg0.DefaultConstructorMarker;

import f0.b1_2;

public final class InputStateHolder implements InputState {
    public final b1_2 state;
    public final Function1<InputSource, Boolean> predicate;

    @Override
    public int currentValue() {
        // Returns the raw int of the current source. The holder starts from initialValue wrapped
        // in an InputSource.
        return ((InputSource)this.state.getValue()).value;
    }

    public InputStateHolder(int initialValue, Function1 predicate, DefaultConstructorMarker constructorMarker) {
        super();
        this.predicate = predicate;
        this.state = (b1_2)n_2.h0(new InputSource(initialValue));
    }
}
