/*
 * Injection provider that creates a new ProfileViewModel on each get call, resolving all five
 * providers at that moment. The fields are declared in a different order from the constructor
 * parameters. get passes them in the view model constructor's order: repository, resource helper,
 * colours provider, error manager, error mapper. Keep that order aligned if the constructor
 * changes.
 */
package app.ui3;

import app.common2.ResourceHelper;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider {
    public final Provider<FamilyMembersColorsProvider> colorsProviderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;

    public ProfileViewModelFactory(
            Provider<FamilyMembersRepository> userRepositoryProvider,
            Provider<ResourceHelper> resourceProviderProvider,
            Provider<FamilyMembersColorsProvider> colorsProviderProvider,
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {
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
