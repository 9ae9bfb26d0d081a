package app.network3;

/**
 * Holds no state. StrongAuthServiceProvider only checks it for null.
 */
public final class StrongAuthModule {
}
