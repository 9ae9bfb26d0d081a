package app.assets;

import app.common2.ResourceHelper;

/**
 * Returns a new AssetReader on every get(), asking the provider for the helper each time.
 */
public final class AssetReaderFactory implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    public AssetReaderFactory(qf0.a_2<ResourceHelper> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        return new AssetReader(resourceProviderProvider.get());
    }
}
