/*
 * Injection provider that builds a new AuthenticatedUserConsumer on each get(). It takes the
 * GetAuthenticatedUser from the wrapped provider at that moment.
 */
package familymembers2;

import javax.inject.Provider;

public final class AuthenticatedUserConsumerFactory implements Provider {
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public AuthenticatedUserConsumerFactory(Provider<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        return new AuthenticatedUserConsumer(this.getAuthenticatedUserProvider.get());
    }
}
