/*
 * Hands out the AssetRepository from its provider unchanged, and fails fast if the module or the
 * repository is null.
 */
package app.di;

import javax.inject.Provider;
import asset.repository.AssetRepository;

import java.util.Objects;

public final class ConfigAdapterFactory implements Provider {
  public final HttpModule module;
  public final Provider<AssetRepository> configProvider;

  public ConfigAdapterFactory(HttpModule module, Provider<AssetRepository> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override public final Object get() {
    AssetRepository repository = configProvider.get();
    Objects.requireNonNull(module);
    // Throws NullPointerException with this message instead of letting a null repository reach a
    // site that expects a value.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
