package app.di;

import app.json.JsonDecoder;
import app.localdata.LocalAssetDataSource;
import app.localmappers.AssetEntryMapper;
import app.localmappers.AssetListMapper;
import app.assets.AssetReader;

public final class LocalAssetDataSourceFactory implements qf0.a_2 {
    public final qf0.a_2<AssetReader> firstProvider;
    public final qf0.a_2<JsonDecoder> secondProvider;
    public final qf0.a_2<AssetEntryMapper> thirdProvider;
    public final qf0.a_2<AssetListMapper> fourthProvider;

    public LocalAssetDataSourceFactory(qf0.a_2<AssetReader> firstProvider, qf0.a_2<JsonDecoder> secondProvider, qf0.a_2<AssetEntryMapper> thirdProvider, qf0.a_2<AssetListMapper> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // Arguments go in field order: reader, decoder, entry mapper, list mapper. No null checks
        // are made. There is no module, and a new LocalAssetDataSource is made on each call.
        return new LocalAssetDataSource(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
