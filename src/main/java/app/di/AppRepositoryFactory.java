/*
 * Passes on the AppRepository from valueProvider unchanged on each get(). A null from
 * valueProvider throws a NullPointerException instead of being returned.
 */
package app.di;

import app.repository.AppRepository;

import java.util.Objects;
import javax.inject.Provider;

public final class AppRepositoryFactory implements Provider {
    public final Provider<AppRepository> valueProvider;

    public AppRepositoryFactory(Provider<AppRepository> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        AppRepository repository = this.valueProvider.get();
        // The message matches the wording used for @Provides methods that may not return null.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
