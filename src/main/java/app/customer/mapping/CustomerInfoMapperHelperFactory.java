package app.customer.mapping;

import qf0.a_2;

public final class CustomerInfoMapperHelperFactory implements a_2 {
    public static final CustomerInfoMapperHelperFactory INSTANCE = new CustomerInfoMapperHelperFactory();

    @Override
    public final Object get() {
        // Each call returns a new helper instance.
        return new CustomerInfoMapperHelper();
    }
}
