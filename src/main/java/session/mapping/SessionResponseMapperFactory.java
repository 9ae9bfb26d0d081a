/*
 * Shared singleton provider whose get() creates a new SessionResponseMapper, a class with no
 * fields, on each call.
 */
package session.mapping;

import javax.inject.Provider;

public final class SessionResponseMapperFactory implements Provider {
    public static final SessionResponseMapperFactory instance = new SessionResponseMapperFactory();

    @Override
    public final Object get() {
        return new SessionResponseMapper();
    }
}
