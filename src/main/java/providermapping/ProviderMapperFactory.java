/*
 * Dependency-injection provider that builds a new ProviderMapper on every get() call, each one
 * given the ResourceHelper that the wrapped provider returns at that moment.
 */
package providermapping;

import app.common2.ResourceHelper;

import javax.inject.Provider;

public final class ProviderMapperFactory implements Provider {
    public final Provider<ResourceHelper> provider;

    public ProviderMapperFactory(Provider<ResourceHelper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get()
    {
        return new ProviderMapper(this.provider.get());
    }


}
