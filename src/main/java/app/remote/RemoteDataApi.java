package app.remote;

/** A Retrofit service that RemoteDataApiFactory creates; no calls of it are known. */
public interface RemoteDataApi {
}
