package app.localmappers;

/** The entry mapper that LocalAssetDataSourceFactory hands to each LocalAssetDataSource. */
public final class AssetEntryMapper {
}
