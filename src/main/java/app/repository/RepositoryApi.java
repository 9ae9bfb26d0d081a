package app.repository;

/** A Retrofit service that RepositoryApiFactory creates; no calls of it are known. */
public interface RepositoryApi {
}
