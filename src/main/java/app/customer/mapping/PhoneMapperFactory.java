package app.customer.mapping;

import qf0.a_2;

public final class PhoneMapperFactory implements a_2 {
    public static final PhoneMapperFactory INSTANCE = new PhoneMapperFactory();

    @Override
    public final Object get() {
        // Each call returns a new mapper; the mapper keeps no state.
        return new PhoneMapper();
    }
}
