package localdata;

/** The update-details screen's local data, which UpdateDetailsDataSourcesFactory is handed. */
public final class LocalDataSource {
}
