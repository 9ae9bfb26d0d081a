/*
 * Adapts a function into both a callable and a StatefulSource. invoke delegates to the wrapped
 * function each time, getState returns the state fixed at construction, and getSourceName reports
 * the wrapped function's class name.
 */
package ui.model;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.state.ToggleableState;

/**
 * Wraps a function together with the state it belongs to.
 */
public final class StatefulInvoker implements Function0<Object>, StatefulSource {
    public final Function0<Object> source;
    public final ToggleableState state;

    public StatefulInvoker(Function0<? extends Object> source, ToggleableState state) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(state, "state");
        // The cast only widens the declared result type; invoke still returns whatever the source
        // returns.
        this.source = (Function0<Object>) source;
        this.state = state;
    }

    @Override
    public final String getSourceName() {
        // The class name, not a result, identifies the source, so calling this never runs the
        // function.
        return this.source.getClass().getName();
    }

    @Override
    public final ToggleableState getState() {
        return this.state;
    }

    @Override
    public final Object invoke() {
        return this.source.invoke();
    }
}
