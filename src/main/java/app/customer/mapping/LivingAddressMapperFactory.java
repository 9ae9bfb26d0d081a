package app.customer.mapping;

import qf0.a_2;

public final class LivingAddressMapperFactory implements a_2 {
    public final a_2<AddressMapper> provider;

    public LivingAddressMapperFactory(a_2<AddressMapper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call wraps the provider's address mapper in a new instance.
        return new LivingAddressMapper(this.provider.get());
    }
}
