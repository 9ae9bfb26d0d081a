/*
 * Raw Provider, shared through INSTANCE, whose get returns a new EmailValidator on every call,
 * typed as Object.
 */
package app.validation3;

import javax.inject.Provider;

public final class EmailValidatorFactory implements Provider {

    public static final EmailValidatorFactory INSTANCE = new EmailValidatorFactory();

    @Override
    public final Object get() {
        return new EmailValidator();
    }
}
