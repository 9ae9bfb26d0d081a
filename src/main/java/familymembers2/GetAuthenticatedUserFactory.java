package familymembers2;

/**
 * Keeps no state, so one shared INSTANCE is enough. Each get() still returns a new object.
 */
public final class GetAuthenticatedUserFactory implements qf0.a_2 {
    public static final GetAuthenticatedUserFactory INSTANCE = new GetAuthenticatedUserFactory();

    @Override
    public final Object get() {
        return new GetAuthenticatedUser();
    }
}
