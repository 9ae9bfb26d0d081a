package app.backend;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new ContextHost on each get(), from the context and a ConnectionManager.
 */
public final class SchedulingFactory
implements Provider {
    public final Provider<Context> applicationContextProvider;
    public final Provider<ConnectionManager> eventStoreProvider;

    public SchedulingFactory(Provider<Context> applicationContextProvider, Provider<ConnectionManager> eventStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    @Override
    public Object get() {
        Context context = this.applicationContextProvider.get();
        Object connectionManager = this.eventStoreProvider.get();
        // The provider is typed for ConnectionManager, so this cast only restates that type.
        return new ContextHost(context, (ConnectionManager)connectionManager);
    }
}
