package familymembers2;

/**
 * Builds a new AuthenticatedUserConsumer on each get(), fetching GetAuthenticatedUser from its
 * source every time.
 */
public final class AuthenticatedUserConsumerFactory implements qf0.a_2 {
    public final qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public AuthenticatedUserConsumerFactory(qf0.a_2<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override
    public final Object get() {
        return new AuthenticatedUserConsumer(this.getAuthenticatedUserProvider.get());
    }
}
