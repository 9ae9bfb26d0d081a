package auth.token;

import di.InstanceProvider;

/**
 * Each get() returns a new mapper; INSTANCE is the shared provider.
 */
public final class AuthTokenResponseMapperFactory implements InstanceProvider {

    public static final AuthTokenResponseMapperFactory INSTANCE =
            new AuthTokenResponseMapperFactory();

    @Override
    public final Object get() {
        return new AuthTokenResponseMapper();
    }
}
