package app.common2;

import android.app.Application;

public final class ResourceHelperProvider implements qf0.a_2 {
  public final qf0.a_2<Application> application;

  public ResourceHelperProvider(qf0.a_2<Application> application) {
    this.application = application;
  }

  @Override
  public final Object get() {
    return new ResourceHelper(application.get());
  }
}
