package datasources;

/** The service guide's indication data source, one of the collaborators that PriteRixDependencies holds. */
public final class ServiceGuideIndicationDataSource {
}
