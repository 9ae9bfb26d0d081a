/*
 * Passes the AppStateSubject from its provider straight through, throwing NullPointerException if
 * it is null.
 */
package app.di;

import javax.inject.Provider;
import app.juniper.AppStateSubject;

import java.util.Objects;

public final class ValueFactory2 implements Provider {
  public final Provider<AppStateSubject> sourceProvider;

  public ValueFactory2(Provider<AppStateSubject> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    AppStateSubject subject = sourceProvider.get();
    Objects.requireNonNull(subject, "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }
}
