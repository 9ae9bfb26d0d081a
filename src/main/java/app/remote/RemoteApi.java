package app.remote;

/** A Retrofit service that RemoteApiFactory and RemoteApiProvider create; no calls of it are known. */
public interface RemoteApi {
}
