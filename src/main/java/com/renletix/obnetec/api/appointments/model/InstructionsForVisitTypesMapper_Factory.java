/*
 * Supplies InstructionsForVisitTypesMapper objects for dependency injection; each get builds a new
 * mapper around a VisitInstructionsMapper taken from the stored provider.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class InstructionsForVisitTypesMapper_Factory
    implements Provider<InstructionsForVisitTypesMapper> {
  /**
   * Queried on every call to get, not once at construction.
   */
  private final Provider<VisitInstructionsMapper> visitInstructionsMapperProvider;

  public InstructionsForVisitTypesMapper_Factory(
      Provider<VisitInstructionsMapper> visitInstructionsMapperProvider) {
    this.visitInstructionsMapperProvider = visitInstructionsMapperProvider;
  }

  @Override
  public InstructionsForVisitTypesMapper get() {
    return new InstructionsForVisitTypesMapper(visitInstructionsMapperProvider.get());
  }

  public static InstructionsForVisitTypesMapper_Factory create(
      Provider<VisitInstructionsMapper> visitInstructionsMapperProvider) {
    return new InstructionsForVisitTypesMapper_Factory(visitInstructionsMapperProvider);
  }

  /**
   * Takes the dependency directly and does not use the provider.
   */
  public static InstructionsForVisitTypesMapper newInstance(VisitInstructionsMapper visitInstructionsMapper) {
    return new InstructionsForVisitTypesMapper(visitInstructionsMapper);
  }
}
