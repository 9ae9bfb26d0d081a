/*
 * Provider singleton whose get() returns a new LoginResponseMapper on every call, with no caching.
 */
package auth.otp;

import javax.inject.Provider;

public final class LoginResponseMapperFactory implements Provider {
    public static final LoginResponseMapperFactory instance = new LoginResponseMapperFactory();

    @Override
    public Object get() {
        return new LoginResponseMapper();
    }
}
