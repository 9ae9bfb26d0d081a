/*
 * Provider that creates a new ContentResponseMapper on each get call, shared through its single
 * INSTANCE.
 */
package torteza;

import javax.inject.Provider;

public final class ContentResponseMapperFactory implements Provider {
    public static final ContentResponseMapperFactory INSTANCE = new ContentResponseMapperFactory();

    @Override
    public final Object get() {
        return new ContentResponseMapper();
    }
}
