/*
 * Provider that creates a new ContentAnswerMapper on each get call, shared through its single
 * INSTANCE.
 */
package torteza;

import javax.inject.Provider;

public final class ContentAnswerMapperFactory implements Provider {
    public static final ContentAnswerMapperFactory INSTANCE = new ContentAnswerMapperFactory();

    @Override
    public final Object get() {
        return new ContentAnswerMapper();
    }
}
