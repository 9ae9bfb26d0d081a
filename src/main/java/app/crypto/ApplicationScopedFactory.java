/*
 * A provider that builds a new ApplicationHolder on every get, using whatever Application the
 * wrapped provider supplies.
 */
package app.crypto;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationScopedFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public ApplicationScopedFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        return new ApplicationHolder(this.applicationProvider.get());
    }
}
