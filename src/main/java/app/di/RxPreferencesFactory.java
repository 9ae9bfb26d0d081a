/*
 * Wraps the app's SharedPreferences in an RxSharedPreferences on each get call, so preference
 * values can be read as RxJava 2 streams. The AppModule is only null-checked.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Objects;

public final class RxPreferencesFactory implements Provider {
  public final AppModule module;
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public RxPreferencesFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public final Object get() {
    SharedPreferences preferences = sharedPreferencesProvider.get();
    Objects.requireNonNull(module);
    // A new wrapper is made on every call; whether callers share one depends on how this provider
    // is scoped.
    RxSharedPreferences rxPreferences = RxSharedPreferences.create(preferences);
    Objects.requireNonNull(rxPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return rxPreferences;
  }
}
