/*
 * Returns a new EligibilityMapper on every get() call, through the shared INSTANCE.
 */
package appointments2;

import javax.inject.Provider;

public final class EligibilityMapperFactory implements Provider {
  public static final EligibilityMapperFactory INSTANCE = new EligibilityMapperFactory();

  @Override
  public final Object get() {
    return new EligibilityMapper();
  }
}
