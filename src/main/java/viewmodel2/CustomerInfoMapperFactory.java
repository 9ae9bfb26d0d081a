package viewmodel2;

import di.InstanceProvider;

public final class CustomerInfoMapperFactory implements InstanceProvider {
    /**
     * Shared stateless factory. Every get() returns a new mapper.
     */
    public static final CustomerInfoMapperFactory instance = new CustomerInfoMapperFactory();

    @Override
    public final Object get() {
        return new CustomerInfoMapper();
    }
}
