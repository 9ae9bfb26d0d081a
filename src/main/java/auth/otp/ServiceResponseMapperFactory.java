/*
 * A Provider that creates a new ServiceResponseMapper on every get call.
 */
package auth.otp;

import javax.inject.Provider;

public final class ServiceResponseMapperFactory implements Provider {
    public static final ServiceResponseMapperFactory INSTANCE = new ServiceResponseMapperFactory();

    @Override
    public final Object get() {
        return new ServiceResponseMapper();
    }
}
