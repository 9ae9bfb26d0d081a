package auth.otp;

public final class JwtResponseMapperFactory implements qf0.a_2 {
    /**
     * A shared factory, and each get() builds a new mapper.
     */
    public static final JwtResponseMapperFactory INSTANCE = new JwtResponseMapperFactory();

    @Override
    public final Object get() {
        return new JwtResponseMapper();
    }
}
