package app.network3;

/**
 * Holds no state. WeakAuthServiceProvider only checks it for null.
 */
public final class WeakAuthModule {
}
