package torteza;

import inject.InstanceProvider;

/**
 * Shared provider that returns a new ContentAnswerMapper on every get().
 */
public final class ContentAnswerMapperFactory implements InstanceProvider {
    public static final ContentAnswerMapperFactory INSTANCE = new ContentAnswerMapperFactory();

    @Override
    public final Object get() {
        return new ContentAnswerMapper();
    }
}
