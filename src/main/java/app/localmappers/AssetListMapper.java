package app.localmappers;

/** The list mapper that LocalAssetDataSourceFactory hands to each LocalAssetDataSource. */
public final class AssetListMapper {
}
