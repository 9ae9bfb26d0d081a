package torteza;

import dagger.internal.InstanceFactory;

/**
 * Shared provider that returns a new ContentAnswerMapper on every get().
 */
public final class ContentAnswerMapperFactory implements InstanceFactory {
    public static final ContentAnswerMapperFactory INSTANCE = new ContentAnswerMapperFactory();

    @Override
    public final Object get() {
        return new ContentAnswerMapper();
    }
}
