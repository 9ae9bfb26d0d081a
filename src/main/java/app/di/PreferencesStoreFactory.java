/*
 * Builds a new LogKeyStore from the provided Application on each get(), keeping the AppModule only
 * for a null check.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;
import logkey.LogKeyStore;

import java.util.Objects;

public final class PreferencesStoreFactory implements Provider {
  public final AppModule module;
  public final Provider<Application> applicationProvider;

  public PreferencesStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override public Object get() {
    AppModule module = this.module;
    Application application = applicationProvider.get();
    // Checked after applicationProvider.get(), so that provider runs even when the module is null.
    Objects.requireNonNull(module);
    return new LogKeyStore(application);
  }
}
