/*
 * Supplies NoneEligibleVisitTypeMapper objects for dependency injection; the factory is a single
 * shared instance with no state, and each call to get or newInstance constructs a new mapper.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class NoneEligibleVisitTypeMapper_Factory
    implements Provider<NoneEligibleVisitTypeMapper> {
  private static final NoneEligibleVisitTypeMapper_Factory INSTANCE = new NoneEligibleVisitTypeMapper_Factory();

  @Override
  public NoneEligibleVisitTypeMapper get() {
    return new NoneEligibleVisitTypeMapper();
  }

  public static NoneEligibleVisitTypeMapper_Factory create() {
    return INSTANCE;
  }

  public static NoneEligibleVisitTypeMapper newInstance() {
    return new NoneEligibleVisitTypeMapper();
  }
}
