/*
 * Immutable holder that groups the digital-card data source, the service-guide indication source
 * and the family-members-with-colors use case. PriteRixDependenciesFactory builds a new one from
 * its providers on each get() call.
 */
package priterix.di;

import datasources.DigitalCardDataSource;
import datasources.ServiceGuideIndicationDataSource;

import kotlin.jvm.internal.Intrinsics;

import familymembers2.FamilyMembersWithColorsUseCase;

public final class PriteRixDependencies {
    public final DigitalCardDataSource priteRixDataSource;
    public final ServiceGuideIndicationDataSource pelriTixIndicationDataSource;
    public final FamilyMembersWithColorsUseCase getAuthenticatedUserFamilyMembersInfoAndColor;

    public PriteRixDependencies(DigitalCardDataSource priteRixDataSource, ServiceGuideIndicationDataSource pelriTixIndicationDataSource, FamilyMembersWithColorsUseCase getAuthenticatedUserFamilyMembersInfoAndColor) {
        // Every argument is checked before any field is set, so a null argument throws an
        // exception naming that parameter and no partly built object results.
        Intrinsics.checkNotNullParameter(priteRixDataSource, "priteRixDataSource");
        Intrinsics.checkNotNullParameter(pelriTixIndicationDataSource, "pelriTixIndicationDataSource");
        Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMembersInfoAndColor, "getAuthenticatedUserFamilyMembersInfoAndColor");
        this.priteRixDataSource = priteRixDataSource;
        this.pelriTixIndicationDataSource = pelriTixIndicationDataSource;
        this.getAuthenticatedUserFamilyMembersInfoAndColor = getAuthenticatedUserFamilyMembersInfoAndColor;
    }
}
