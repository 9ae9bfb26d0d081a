package app.validation3;

/**
 * Shared instance; every get() returns a new EmailValidator.
 */
public final class EmailValidatorFactory implements qf0.a_2 {

    public static final EmailValidatorFactory INSTANCE = new EmailValidatorFactory();

    @Override
    public final Object get() {
        return new EmailValidator();
    }
}
