/*
 * Provider whose get() returns a new AuthTokenResponseMapper on every call; INSTANCE is a shared
 * instance of the factory itself.
 */
package auth.token;

import javax.inject.Provider;

public final class AuthTokenResponseMapperFactory implements Provider {

    public static final AuthTokenResponseMapperFactory INSTANCE =
            new AuthTokenResponseMapperFactory();

    @Override
    public final Object get() {
        return new AuthTokenResponseMapper();
    }
}
