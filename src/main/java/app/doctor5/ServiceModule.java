package app.doctor5;

/**
 * Holds no state. Its providers only check it for null.
 */
public final class ServiceModule {
}
