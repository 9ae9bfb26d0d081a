/*
 * Provider that returns a new FileMapper on every get call, reached through the shared INSTANCE.
 */
package app.mapping;

import javax.inject.Provider;

public final class FileMapperFactory implements Provider {
    public static final FileMapperFactory INSTANCE;

    static {
        INSTANCE = new FileMapperFactory();
    }

    @Override
    public final Object get() {
        return new FileMapper();
    }
}
