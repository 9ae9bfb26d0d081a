/*
 * Provides a new DoctorSearchResultMapper on every get() call, taking a fresh ResourceHelper from
 * the injected provider each time. Nothing is cached here.
 */
package app.doctorsearch;

import app.common2.ResourceHelper;

import javax.inject.Provider;

public final class DoctorSearchResultMapperFactory implements Provider {
    public final Provider<ResourceHelper> resourceProvider;

    public DoctorSearchResultMapperFactory(Provider<ResourceHelper> provider) {
        this.resourceProvider = provider;
    }

    @Override // provider.Provider
    public final Object get() {
        return new DoctorSearchResultMapper(this.resourceProvider.get());
    }
}
