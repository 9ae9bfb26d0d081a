package app.callbacks2;

/** A Retrofit service that ProfileServiceFactory creates; no calls of it are known. */
public interface CallbackApi {
}
