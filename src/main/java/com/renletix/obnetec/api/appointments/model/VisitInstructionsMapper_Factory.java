/*
 * Supplies VisitInstructionsMapper instances for dependency injection; create returns one shared
 * factory with no state, and get and newInstance each construct a new mapper on every call.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class VisitInstructionsMapper_Factory implements Provider<VisitInstructionsMapper> {
  private static final VisitInstructionsMapper_Factory INSTANCE = new VisitInstructionsMapper_Factory();

  @Override
  public VisitInstructionsMapper get() {
    return new VisitInstructionsMapper();
  }

  public static VisitInstructionsMapper_Factory create() {
    return INSTANCE;
  }

  public static VisitInstructionsMapper newInstance() {
    return new VisitInstructionsMapper();
  }
}
