/*
 * A Provider that creates a new UserDetailsResponseMapper on every get call.
 */
package auth.otp;

import javax.inject.Provider;

public final class UserDetailsResponseMapperFactory implements Provider {
    public static final UserDetailsResponseMapperFactory INSTANCE = new UserDetailsResponseMapperFactory();

    @Override
    public final Object get() {
        return new UserDetailsResponseMapper();
    }
}
