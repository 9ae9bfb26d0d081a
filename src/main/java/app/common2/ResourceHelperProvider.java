/*
 * Creates a new ResourceHelper on every get(), taking the Application from the injected provider
 * at that moment.
 */
package app.common2;

import android.app.Application;
import javax.inject.Provider;

public final class ResourceHelperProvider implements Provider {
  public final Provider<Application> application;

  public ResourceHelperProvider(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public final Object get() {
    return new ResourceHelper(application.get());
  }
}
