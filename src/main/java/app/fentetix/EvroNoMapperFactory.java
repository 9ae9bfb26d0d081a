/*
 * Shared singleton provider that returns a new EvroNoMapper, which keeps no instance state, on
 * each get call.
 */
package app.fentetix;

import javax.inject.Provider;

public final class EvroNoMapperFactory implements Provider {
    public static final EvroNoMapperFactory INSTANCE = new EvroNoMapperFactory();

    @Override
    public final Object get() {
        return new EvroNoMapper();
    }
}
