/*
 * Builds a new PreferencesRepository around the provided PreferencesHelper each time get() runs;
 * the HttpModule is held only for a null check.
 */
package app.di;

import app.common2.PreferencesHelper;
import javax.inject.Provider;
import app.preferences.PreferencesRepository;

import java.util.Objects;

public final class EventBusFactory implements Provider {
  public final HttpModule module;
  public final Provider<PreferencesHelper> clockProvider;

  public EventBusFactory(HttpModule module, Provider<PreferencesHelper> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override public Object get() {
    HttpModule module = this.module;
    PreferencesHelper preferencesHelper = clockProvider.get();
    // The helper is already fetched at this point, so a null module fails only after clockProvider
    // runs.
    Objects.requireNonNull(module);
    return new PreferencesRepository(preferencesHelper);
  }
}
