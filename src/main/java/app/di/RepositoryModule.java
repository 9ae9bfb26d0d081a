/*
 * Empty module type. Providers only null-check its instance before building services.
 */
package app.di;

public final class RepositoryModule {
}
