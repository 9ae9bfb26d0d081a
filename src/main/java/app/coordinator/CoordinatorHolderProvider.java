/*
 * Provides a new CoordinatorHolder on each get call through one shared INSTANCE; the holder's
 * coordinator starts out null.
 */
package app.coordinator;

import javax.inject.Provider;

public final class CoordinatorHolderProvider implements Provider {

  public static final CoordinatorHolderProvider INSTANCE = new CoordinatorHolderProvider();

  @Override
  public final Object get() {
    return new CoordinatorHolder();
  }
}
