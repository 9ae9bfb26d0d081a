/*
 * A plain holder with no methods: the reader, decoder and both mappers sit in public final fields
 * set once in the constructor, so callers read them directly and none can be swapped later.
 */
package app.localdata;

import app.assets.AssetReader;
import app.json.JsonDecoder;
import app.localmappers.AssetEntryMapper;
import app.localmappers.AssetListMapper;

/** Keeps the asset reader, JSON decoder and two mappers that LocalAssetDataSourceFactory was given. */
public final class LocalAssetDataSource {
    public final AssetReader assetReader;
    public final JsonDecoder jsonDecoder;
    public final AssetEntryMapper entryMapper;
    public final AssetListMapper listMapper;

    /**
     * No argument is checked for null; a null is stored as it is.
     */
    public LocalAssetDataSource(AssetReader assetReader, JsonDecoder jsonDecoder, AssetEntryMapper entryMapper, AssetListMapper listMapper) {
        this.assetReader = assetReader;
        this.jsonDecoder = jsonDecoder;
        this.entryMapper = entryMapper;
        this.listMapper = listMapper;
    }
}
