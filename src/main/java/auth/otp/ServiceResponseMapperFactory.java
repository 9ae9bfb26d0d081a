package auth.otp;

public final class ServiceResponseMapperFactory implements qf0.a_2 {
    /**
     * A shared factory, and each get() builds a new mapper.
     */
    public static final ServiceResponseMapperFactory INSTANCE = new ServiceResponseMapperFactory();

    @Override
    public final Object get() {
        return new ServiceResponseMapper();
    }
}
