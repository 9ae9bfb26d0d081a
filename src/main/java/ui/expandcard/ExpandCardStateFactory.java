/*
 * Stateless singleton Provider whose get builds a new ExpandCardState on every call, so no two
 * callers share state.
 */
package ui.expandcard;

import javax.inject.Provider;

public final class ExpandCardStateFactory implements Provider
{
    public static final ExpandCardStateFactory INSTANCE = new ExpandCardStateFactory();

    @Override
    public final Object get() {
        return new ExpandCardState();
    }
}
