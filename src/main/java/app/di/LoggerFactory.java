/*
 * Returns a new ZenveVoLocalDataSource on every get() and needs no dependencies; the HttpModule is
 * only null-checked.
 */
package app.di;

import javax.inject.Provider;
import app.veldalio.ZenveVoLocalDataSource;

import java.util.Objects;

public final class LoggerFactory implements Provider {
  public final HttpModule module;

  public LoggerFactory(HttpModule module) {
    this.module = module;
  }

  @Override public Object get() {
    Objects.requireNonNull(module);
    return new ZenveVoLocalDataSource();
  }
}
