package app.content;

/** A Retrofit service that ContentApiFactory creates; no calls of it are known. */
public interface ContentApi {
}
