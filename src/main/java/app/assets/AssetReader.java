package app.assets;

import eg0.j_2;

import app.common2.ResourceHelper;

import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {

    public final ResourceHelper resourceProvider;

    public AssetReader(ResourceHelper resourceProvider) {
        j_2.g(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
    }

    /**
     * Opens the named file from the app's assets through the helper's context. The caller owns the
     * returned stream and must close it. A missing asset raises IOException.
     */
    public final InputStream openAsset(String assetFileName) throws IOException {
        j_2.g(assetFileName, "assetFileName");
        InputStream asset = this.resourceProvider.context.getAssets().open(assetFileName);
        j_2.f(asset, "resourceProvider.getAsset(assetFileName)");
        return asset;
    }

}
