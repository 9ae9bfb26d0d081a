package viewmodel2;

import dagger.internal.InstanceFactory;

public final class CustomerInfoMapperFactory implements InstanceFactory {
    /**
     * Shared stateless factory. Every get() returns a new mapper.
     */
    public static final CustomerInfoMapperFactory instance = new CustomerInfoMapperFactory();

    @Override
    public final Object get() {
        return new CustomerInfoMapper();
    }
}
