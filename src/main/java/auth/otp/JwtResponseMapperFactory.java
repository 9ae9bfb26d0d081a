/*
 * A Provider that creates a new JwtResponseMapper on every get call.
 */
package auth.otp;

import javax.inject.Provider;

public final class JwtResponseMapperFactory implements Provider {
    public static final JwtResponseMapperFactory INSTANCE = new JwtResponseMapperFactory();

    @Override
    public final Object get() {
        return new JwtResponseMapper();
    }
}
