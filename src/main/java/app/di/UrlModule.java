package app.di;

/**
 * Holds no state. The server-address providers only check it for null.
 */
public final class UrlModule {
}
