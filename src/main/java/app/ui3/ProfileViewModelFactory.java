package app.ui3;

import app.common2.ResourceHelper;
import app.errors.ErrorMapper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;

/**
 * Builds a new ProfileViewModel on every get(). The fields are declared in a different order from
 * the constructor. get() follows the constructor order: repository, helper, colours, error
 * manager, error mapper.
 */
public final class ProfileViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersColorsProvider> colorsProviderProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    public ProfileViewModelFactory(
            qf0.a_2<FamilyMembersRepository> userRepositoryProvider,
            qf0.a_2<ResourceHelper> resourceProviderProvider,
            qf0.a_2<FamilyMembersColorsProvider> colorsProviderProvider,
            qf0.a_2<ErrorManager> errorManagerProvider,
            qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.colorsProviderProvider = colorsProviderProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new ProfileViewModel(this.userRepositoryProvider.get(), this.resourceProviderProvider.get(), this.colorsProviderProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
