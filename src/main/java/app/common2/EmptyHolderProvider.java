/*
 * A raw javax.inject Provider whose shared INSTANCE returns a new EmptyHolder on every get().
 */
package app.common2;

import javax.inject.Provider;

public final class EmptyHolderProvider implements Provider {
  public static final EmptyHolderProvider INSTANCE = new EmptyHolderProvider();

  @Override
  public final Object get() {
    return new EmptyHolder();
  }
}
