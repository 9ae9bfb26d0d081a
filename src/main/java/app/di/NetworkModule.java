/*
 * Empty module type. Providers only null-check its instance and never call it.
 */
package app.di;

public final class NetworkModule {
}
