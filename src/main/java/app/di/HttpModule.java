package app.di;

/**
 * Holds no state. Its providers only check it for null.
 */
public final class HttpModule {
}
