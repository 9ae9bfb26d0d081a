/*
 * Derives mock mode from the current endpoint preference by passing its stored value to
 * ApiEndpoints.isMockMode.
 */
package app.di;

import com.f2prateek.rx.preferences2.Preference;
import com.renletix.obnetec.api.ApiEndpoints;

import javax.inject.Provider;

import java.util.Objects;

public final class MockModeFactory implements Provider {
  public final AppModule module;
  public final Provider<Preference<String>> endpointProvider;

  public MockModeFactory(AppModule module, Provider<Preference<String>> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override public Object get() {
    AppModule module = this.module;
    Preference<String> endpoint = endpointProvider.get();
    Objects.requireNonNull(module);
    // The preference is read at each get(), so the result reflects the endpoint that is stored at
    // that moment.
    return ApiEndpoints.isMockMode(endpoint.get());
  }
}
