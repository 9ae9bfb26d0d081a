package datasources;

/** The digital card's data source, one of the collaborators that PriteRixDependencies holds. */
public final class DigitalCardDataSource {
}
