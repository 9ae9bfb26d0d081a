package provider.mapping;

import qf0.a_2;

public final class ProviderMapperFactory implements a_2 {
    public static final ProviderMapperFactory INSTANCE = new ProviderMapperFactory();

    @Override // qf0.a_2
    public final Object get() {
        // A new mapper on every call, while the factory is one shared instance.
        return new ProviderToModelMapper();
    }
}
