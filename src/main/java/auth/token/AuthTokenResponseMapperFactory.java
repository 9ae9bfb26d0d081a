package auth.token;

import dagger.internal.InstanceFactory;

/**
 * Each get() returns a new mapper; INSTANCE is the shared provider.
 */
public final class AuthTokenResponseMapperFactory implements InstanceFactory {

    public static final AuthTokenResponseMapperFactory INSTANCE =
            new AuthTokenResponseMapperFactory();

    @Override
    public final Object get() {
        return new AuthTokenResponseMapper();
    }
}
