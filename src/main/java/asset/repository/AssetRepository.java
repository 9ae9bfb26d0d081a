package asset.repository;

/** The asset repository, that ConfigAdapterFactory hands on unchanged from its provider. */
public final class AssetRepository {
}
