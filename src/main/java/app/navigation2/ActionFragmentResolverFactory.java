/*
 * Supplies a new ActionFragmentResolver on each get() call, through one shared static factory
 * instance.
 */
package app.navigation2;

import javax.inject.Provider;

public final class ActionFragmentResolverFactory implements Provider {
    public static final ActionFragmentResolverFactory instance = new ActionFragmentResolverFactory();

    @Override
    public Object get() {
        return new ActionFragmentResolver();
    }
}
