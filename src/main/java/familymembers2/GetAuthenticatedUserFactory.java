/*
 * Stateless provider shared through INSTANCE; each get() returns a new GetAuthenticatedUser.
 */
package familymembers2;

import javax.inject.Provider;

public final class GetAuthenticatedUserFactory implements Provider {
    public static final GetAuthenticatedUserFactory INSTANCE = new GetAuthenticatedUserFactory();

    @Override
    public final Object get() {
        return new GetAuthenticatedUser();
    }
}
