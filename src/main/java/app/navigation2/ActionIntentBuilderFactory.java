/*
 * Supplies a new ActionIntentBuilder on each get() call, through one shared static factory
 * instance.
 */
package app.navigation2;

import javax.inject.Provider;

public final class ActionIntentBuilderFactory implements Provider {
    public static final ActionIntentBuilderFactory instance = new ActionIntentBuilderFactory();

    @Override
    public Object get() {
        return new ActionIntentBuilder();
    }
}
