/*
 * Singleton provider whose get returns a new UserInteractionDispatcher, and with it a new subject,
 * on every call.
 */
package app.juniper;

import javax.inject.Provider;

public final class UserInteractionDispatcherFactory implements Provider {
    public static final UserInteractionDispatcherFactory INSTANCE = new UserInteractionDispatcherFactory();

    @Override
    public final Object get() {
        return new UserInteractionDispatcher();
    }
}
