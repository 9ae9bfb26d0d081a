/*
 * Builds FamilyMembersProvider instances for dependency injection through javax.inject.Provider.
 * Each get call pulls one value from each of the five held providers and builds a new
 * FamilyMembersProvider; the static create method only wraps the constructor.
 */
package familymembers;

import app.family.FamilyMembersRepository;
import app.common2.ResourceHelper;
import app.member.MemberInfoMapper;
import app.member.ShallowMemberInfoMapper;

import familymembers2.FamilyMembersColorsProvider;

import javax.inject.Provider;

/**
 * Raw Provider type: get returns Object, so callers cast the result to FamilyMembersProvider.
 */
public final class FamilyMembersProviderFactory implements Provider {
    public final Provider<FamilyMembersColorsProvider> colorsProviderProvider;
    public final Provider<MemberInfoMapper> memberInfoMapperProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<ShallowMemberInfoMapper> shallowMapperProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public FamilyMembersProviderFactory(Provider<FamilyMembersRepository> userRepositoryProvider, Provider<FamilyMembersColorsProvider> colorsProviderProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<MemberInfoMapper> memberInfoMapperProvider, Provider<ShallowMemberInfoMapper> shallowMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.colorsProviderProvider = colorsProviderProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.memberInfoMapperProvider = memberInfoMapperProvider;
        this.shallowMapperProvider = shallowMapperProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The argument order must match the constructor: repository, colors provider, resource
        // helper, member mapper, shallow mapper. A null from any held provider makes that
        // constructor throw.
        return new FamilyMembersProvider(this.userRepositoryProvider.get(), this.colorsProviderProvider.get(), this.resourceProviderProvider.get(), this.memberInfoMapperProvider.get(), this.shallowMapperProvider.get());
    }

    /**
     * Takes the same five providers in the same order as the constructor and adds no checks of its
     * own.
     */
    public static FamilyMembersProviderFactory create(Provider<FamilyMembersRepository> userRepositoryProvider, Provider<FamilyMembersColorsProvider> colorsProviderProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<MemberInfoMapper> memberInfoMapperProvider, Provider<ShallowMemberInfoMapper> shallowMapperProvider) {
        return new FamilyMembersProviderFactory(userRepositoryProvider, colorsProviderProvider, resourceProviderProvider, memberInfoMapperProvider, shallowMapperProvider);
    }
}
