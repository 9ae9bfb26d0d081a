package app.deeplinks;

/**
 * Holds no state. DeepLinksServiceProvider only checks it for null.
 */
public final class DeepLinksModule {
}
