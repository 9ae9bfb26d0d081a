/*
 * A javax.inject Provider that builds a new PreferencesHelper from the Application provider on
 * every get(), with no caching.
 */
package app.common2;

import android.app.Application;
import javax.inject.Provider;

public final class PreferencesHelperProvider implements Provider {
  public final Provider<Application> application;

  public PreferencesHelperProvider(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public final Object get() {
    return new PreferencesHelper(application.get());
  }
}
