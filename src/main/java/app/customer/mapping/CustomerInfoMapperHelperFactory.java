/*
 * Provider that returns a new CustomerInfoMapperHelper on each get; INSTANCE is one shared
 * provider without state.
 */
package app.customer.mapping;

import javax.inject.Provider;

public final class CustomerInfoMapperHelperFactory implements Provider {
    public static final CustomerInfoMapperHelperFactory INSTANCE = new CustomerInfoMapperHelperFactory();

    @Override
    public final Object get() {
        return new CustomerInfoMapperHelper();
    }
}
