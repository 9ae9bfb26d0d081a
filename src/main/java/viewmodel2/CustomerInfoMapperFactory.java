/*
 * Provider whose get builds a fresh CustomerInfoMapper on each call; instance is one shared
 * factory.
 */
package viewmodel2;

import javax.inject.Provider;

public final class CustomerInfoMapperFactory implements Provider {
    public static final CustomerInfoMapperFactory instance = new CustomerInfoMapperFactory();

    @Override
    public final Object get() {
        return new CustomerInfoMapper();
    }
}
