/*
 * Combines a PriteRixApi and a UriMapper into a PriteRixRepository. The two providers are resolved
 * in field order, and the AppModule is only null-checked.
 */
package app.di;

import api.digitalcards.PriteRixApi;
import app.digitalcards.PriteRixRepository;
import javax.inject.Provider;
import app.uri.UriMapper;

import java.util.Objects;

/**
 * Builds a new PriteRixRepository from the PriteRixApi and UriMapper providers on every
 * call.
 */
public final class ConfigRepositoryFactory implements Provider {
  public final AppModule module;
  public final Provider<PriteRixApi> firstProvider;
  public final Provider<UriMapper> secondProvider;

  public ConfigRepositoryFactory(AppModule module, Provider<PriteRixApi> firstProvider,
      Provider<UriMapper> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override public Object get() {
    AppModule module = this.module;
    PriteRixApi api = firstProvider.get();
    UriMapper mapper = secondProvider.get();
    Objects.requireNonNull(module);
    // Arguments go in api, mapper order to match the PriteRixRepository constructor; both
    // providers have already run, so a null module fails only after they resolve.
    return new PriteRixRepository(api, mapper);
  }
}
