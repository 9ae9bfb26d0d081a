/*
 * Supplies VisitTypeMapper instances for dependency injection; create returns one shared factory,
 * and get and newInstance each build a new mapper.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class VisitTypeMapper_Factory implements Provider<VisitTypeMapper> {
  private static final VisitTypeMapper_Factory INSTANCE = new VisitTypeMapper_Factory();

  @Override
  public VisitTypeMapper get() {
    return new VisitTypeMapper();
  }

  public static VisitTypeMapper_Factory create() {
    return INSTANCE;
  }

  public static VisitTypeMapper newInstance() {
    return new VisitTypeMapper();
  }
}
