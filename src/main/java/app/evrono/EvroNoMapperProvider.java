/*
 * javax.inject Provider with one shared INSTANCE, whose get() returns a new EvroNoMapper on every
 * call.
 */
package app.evrono;

import javax.inject.Provider;

public final class EvroNoMapperProvider implements Provider {
    public static final EvroNoMapperProvider INSTANCE = new EvroNoMapperProvider();

    @Override
    public final Object get() {
        return new EvroNoMapper();
    }
}
