/*
 * One shared provider instance, but its get builds a new ComposedModifier on every call.
 */
package app.params;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get() {
        return new ComposedModifier();
    }
}
