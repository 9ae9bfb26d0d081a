/*
 * Builds a LocalAssetDataSource on every get() from an AssetReader, a JsonDecoder, an
 * AssetEntryMapper and an AssetListMapper. There is no module, and no null checks are made.
 */
package app.di;

import app.json.JsonDecoder;
import app.localdata.LocalAssetDataSource;
import app.localmappers.AssetEntryMapper;
import app.localmappers.AssetListMapper;
import app.assets.AssetReader;
import javax.inject.Provider;

public final class LocalAssetDataSourceFactory implements Provider {
    public final Provider<AssetReader> firstProvider;
    public final Provider<JsonDecoder> secondProvider;
    public final Provider<AssetEntryMapper> thirdProvider;
    public final Provider<AssetListMapper> fourthProvider;

    public LocalAssetDataSourceFactory(Provider<AssetReader> firstProvider, Provider<JsonDecoder> secondProvider, Provider<AssetEntryMapper> thirdProvider, Provider<AssetListMapper> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // Java evaluates the arguments left to right, so the four providers are called in field
        // order. Their results go straight into the constructor.
        return new LocalAssetDataSource(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
