/*
 * A Provider whose get returns a new UploadFileEntityMapper on every call; INSTANCE is one shared
 * factory.
 */
package app.requests2;

import javax.inject.Provider;

public final class UploadFileEntityMapperFactory implements Provider {
    public static final UploadFileEntityMapperFactory INSTANCE = new UploadFileEntityMapperFactory();

    @Override
    public final Object get() {
        return new UploadFileEntityMapper();
    }
}
