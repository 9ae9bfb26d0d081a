/*
 * Injection provider that builds a new AssetReader on each get call, passing it whatever
 * ResourceHelper its own provider returns at that moment.
 */
package app.assets;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class AssetReaderFactory implements Provider {
    public final Provider<ResourceHelper> resourceProviderProvider;

    public AssetReaderFactory(Provider<ResourceHelper> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        return new AssetReader(resourceProviderProvider.get());
    }
}
