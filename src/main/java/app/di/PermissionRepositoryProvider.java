/*
 * Creates a Retrofit proxy for the PermissionRepository interface from the provided Retrofit on
 * each get. A null result fails with the @Provides message.
 */
package app.di;

import java.util.Objects;

import permission.PermissionRepository;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class PermissionRepositoryProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public PermissionRepositoryProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        Object service = this.retrofitProvider.get().create(PermissionRepository.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
