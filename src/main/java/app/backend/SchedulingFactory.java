package app.backend;

import android.content.Context;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;

/**
 * Builds a new MetadataBackendRegistry on each get(), from the context and a
 * CreationContextFactory.
 */
public final class SchedulingFactory
implements Provider {
    public final Provider<Context> applicationContextProvider;
    public final Provider<CreationContextFactory> eventStoreProvider;

    public SchedulingFactory(Provider<Context> applicationContextProvider, Provider<CreationContextFactory> eventStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    @Override
    public Object get() {
        Context context = this.applicationContextProvider.get();
        Object connectionManager = this.eventStoreProvider.get();
        // The provider is typed for CreationContextFactory, so this cast only restates that type.
        return new MetadataBackendRegistry(context, (CreationContextFactory)connectionManager);
    }
}
