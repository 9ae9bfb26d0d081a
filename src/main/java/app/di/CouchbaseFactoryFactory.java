/*
 * Creates a CouchbaseFactory on every get() from the application context, a JuniperSessionStore
 * and an app.common2.TempFileCache. The GetServiceRequest module is only null-checked.
 */
package app.di;

import android.app.Application;

import app.couchbase.CouchbaseFactory;
import app.juniper.JuniperSessionStore;

import java.util.Objects;
import javax.inject.Provider;

/**
 * clockProvider yields JuniperSessionStore and loggerProvider yields app.common2.TempFileCache. The field names do
 * not match these types.
 */
public final class CouchbaseFactoryFactory implements Provider {
    public final GetServiceRequest module;
    public final Provider<Application> applicationProvider;
    public final Provider<JuniperSessionStore> clockProvider;
    public final Provider<app.common2.TempFileCache> loggerProvider;

    public CouchbaseFactoryFactory(GetServiceRequest getServiceRequest, Provider<Application> applicationProvider, Provider<JuniperSessionStore> clockProvider, Provider<app.common2.TempFileCache> loggerProvider) {
        this.module = getServiceRequest;
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        GetServiceRequest getServiceRequest = this.module;
        Application application = this.applicationProvider.get();
        JuniperSessionStore juniperSessionStore = this.clockProvider.get();
        app.common2.TempFileCache tempFileCache = this.loggerProvider.get();
        // A null module throws only after all three providers have been called.
        Objects.requireNonNull(getServiceRequest);
        // The Application's getApplicationContext() is passed rather than the Application object
        // itself.
        return new CouchbaseFactory(application.getApplicationContext(), juniperSessionStore, tempFileCache);
    }
}
