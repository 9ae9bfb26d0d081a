package app.api;

/**
 * The external documents service (created by Retrofit in ResultsServiceFactory). The service
 * request screen only hands it to ServiceRequestApiImpl; no call of it is made there.
 */
public interface ExternalDocumentApi {
}
