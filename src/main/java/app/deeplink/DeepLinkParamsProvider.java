/*
 * Shared provider instance whose every get call returns a new DeepLinkParams.
 */
package app.deeplink;

import javax.inject.Provider;

public final class DeepLinkParamsProvider implements Provider {
    public static final DeepLinkParamsProvider instance = new DeepLinkParamsProvider();

    @Override
    public final Object get() {
        return new DeepLinkParams();
    }
}
