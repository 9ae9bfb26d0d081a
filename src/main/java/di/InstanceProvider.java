package di;

import javax.inject.Provider;

/** A {@link Provider} which simply returns the contained instance. */
public final class InstanceProvider<T> implements Provider {
  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public final T get() {
    // Every call returns this same reference, null included.
    return instance;
  }
}
