/*
 * A singleton provider that returns a new ConcealmentValidator on every get call.
 */
package app.concealment;

import javax.inject.Provider;

public final class ConcealmentValidatorProvider implements Provider {
    public static final ConcealmentValidatorProvider INSTANCE = new ConcealmentValidatorProvider();

    @Override
    public final Object get() {
        return new ConcealmentValidator();
    }
}
