package telvotec;

/**
 * Holds no state. Its service providers only check it for null.
 */
public final class TelvoTecModule {
}
