package app.customer.mapping;

import qf0.a_2;

public final class AddressMapperFactory implements a_2 {
    public static final AddressMapperFactory INSTANCE = new AddressMapperFactory();

    @Override
    public final Object get() {
        // No state is shared: each call returns a new mapper.
        return new AddressMapper();
    }
}
