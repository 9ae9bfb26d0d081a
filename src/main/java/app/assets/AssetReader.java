/*
 * Opens files bundled in the app's assets through the Android resources held by a ResourceHelper
 * and returns them as input streams.
 */
package app.assets;

import kotlin.jvm.internal.Intrinsics;

import app.common2.ResourceHelper;

import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {

    public final ResourceHelper resourceProvider;

    public AssetReader(ResourceHelper resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
    }

    public final InputStream openAsset(String assetFileName) throws IOException {
        Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
        // AssetManager.open throws IOException when no asset has this name; the returned stream
        // belongs to the caller, who must close it.
        InputStream asset = this.resourceProvider.resources.getAssets().open(assetFileName);
        Intrinsics.checkNotNullExpressionValue(asset, "resourceProvider.getAsset(assetFileName)");
        return asset;
    }

}
