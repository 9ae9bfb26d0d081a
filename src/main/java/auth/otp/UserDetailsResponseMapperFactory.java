package auth.otp;

public final class UserDetailsResponseMapperFactory implements qf0.a_2 {
    /**
     * A shared factory, and each get() builds a new mapper.
     */
    public static final UserDetailsResponseMapperFactory INSTANCE = new UserDetailsResponseMapperFactory();

    @Override
    public final Object get() {
        return new UserDetailsResponseMapper();
    }
}
