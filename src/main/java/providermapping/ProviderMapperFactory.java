package providermapping;

import app.common2.ResourceHelper;

import qf0.a_2;

public final class ProviderMapperFactory implements a_2 {
    public final a_2<ResourceHelper> provider;

    public ProviderMapperFactory(a_2<ResourceHelper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get()
    {
        // Each call builds a new mapper with a freshly fetched resource helper; nothing is cached.
        return new ProviderMapper(this.provider.get());
    }


}
