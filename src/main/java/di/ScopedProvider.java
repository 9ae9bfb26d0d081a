package di;

import java.util.Objects;

import javax.inject.Provider;

/** A {@link Provider} which caches returned value in a field the first time it is loaded. */
public final class ScopedProvider<T> implements Provider<T> {
  /**
   * Sentinel for "not loaded yet". It differs from every provided value, so a null result is
   * cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
    Objects.requireNonNull(provider);
    if (provider instanceof ScopedProvider) {
      // We don't need to wrap because we are already a scoped provider.
      return provider;
    }
    return new ScopedProvider<>(provider);
  }

  @Override
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have stored the value since the check
        // above.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get() re-entered get() and stored a value, instance is no longer the
          // sentinel here, and a different result throws.
          checkCircularResult(instance, result);
          instance = result;

          // Null out the reference to the provider. We are never going to need it again, so we can
          // make it eligible for GC.
          provider = null;
        }
      }
    }

    @SuppressWarnings("unchecked")
    T typedResult = (T) result;
    return typedResult;
  }

  public static Object checkCircularResult(Object previous, Object newValue) {
    // A previous value counts only when it is not the sentinel (as in Dagger's DoubleCheck, which
    // no longer has a marker class). Getting the same instance twice is accepted.
    boolean recursive = previous != UNINITIALIZED;
    if (recursive && (previous != newValue)) {
      throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: " +
                      previous +
                      " & " +
                      newValue +
                      ". This is likely due to a circular dependency."
      );
    }
    return newValue;
  }
}
