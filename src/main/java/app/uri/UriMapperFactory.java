/*
 * Provider whose shared instance returns a new UriMapper on each call.
 */
package app.uri;

import javax.inject.Provider;

public final class UriMapperFactory implements Provider {

    public static final UriMapperFactory INSTANCE = new UriMapperFactory();

    @Override
    public final Object get() {
        return new UriMapper();
    }
}
