package torteza;

import dagger.internal.InstanceFactory;

/**
 * Shared provider that returns a new ContentResponseMapper on every get().
 */
public final class ContentResponseMapperFactory implements InstanceFactory {
    public static final ContentResponseMapperFactory INSTANCE = new ContentResponseMapperFactory();

    @Override
    public final Object get() {
        return new ContentResponseMapper();
    }
}
