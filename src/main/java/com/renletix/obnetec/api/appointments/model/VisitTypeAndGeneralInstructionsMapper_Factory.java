/*
 * Builds VisitTypeAndGeneralInstructionsMapper objects for dependency injection from three
 * providers, one for each mapper the target needs.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class VisitTypeAndGeneralInstructionsMapper_Factory
    implements Provider<VisitTypeAndGeneralInstructionsMapper> {
  private final Provider<VisitInstructionsMapper> visitInstructionsMapperProvider;

  private final Provider<VisitTypeMapper> visitTypeMapperProvider;

  private final Provider<NoneEligibleVisitTypeMapper> noneEligibleVisitTypeMapperProvider;

  public VisitTypeAndGeneralInstructionsMapper_Factory(
      Provider<VisitInstructionsMapper> visitInstructionsMapperProvider,
      Provider<VisitTypeMapper> visitTypeMapperProvider,
      Provider<NoneEligibleVisitTypeMapper> noneEligibleVisitTypeMapperProvider) {
    this.visitInstructionsMapperProvider = visitInstructionsMapperProvider;
    this.visitTypeMapperProvider = visitTypeMapperProvider;
    this.noneEligibleVisitTypeMapperProvider = noneEligibleVisitTypeMapperProvider;
  }

  @Override
  public VisitTypeAndGeneralInstructionsMapper get() {
    // Each get pulls all three dependencies from their providers again. The argument order must
    // follow the target constructor: instructions mapper, then visit-type mapper, then
    // non-eligible mapper; because the three types differ, swapping them fails to compile.
    return new VisitTypeAndGeneralInstructionsMapper(visitInstructionsMapperProvider.get(), visitTypeMapperProvider.get(), noneEligibleVisitTypeMapperProvider.get());
  }

  /**
   * Stores the providers without calling them; they are first queried when get runs.
   */
  public static VisitTypeAndGeneralInstructionsMapper_Factory create(
      Provider<VisitInstructionsMapper> visitInstructionsMapperProvider,
      Provider<VisitTypeMapper> visitTypeMapperProvider,
      Provider<NoneEligibleVisitTypeMapper> noneEligibleVisitTypeMapperProvider) {
    return new VisitTypeAndGeneralInstructionsMapper_Factory(visitInstructionsMapperProvider, visitTypeMapperProvider, noneEligibleVisitTypeMapperProvider);
  }

  /**
   * Builds the mapper directly, without any provider, for callers that already hold the three
   * mappers.
   */
  public static VisitTypeAndGeneralInstructionsMapper newInstance(
      VisitInstructionsMapper visitInstructionsMapper, VisitTypeMapper visitTypeMapper,
      NoneEligibleVisitTypeMapper noneEligibleVisitTypeMapper) {
    return new VisitTypeAndGeneralInstructionsMapper(visitInstructionsMapper, visitTypeMapper, noneEligibleVisitTypeMapper);
  }
}
