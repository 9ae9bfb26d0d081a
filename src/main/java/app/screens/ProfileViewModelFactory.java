/*
 * A javax.inject Provider that builds a new ProfileViewModel on each get call, pulling one
 * instance from each of its four providers. The provider named disposableProvider is the one that
 * supplies the ErrorManager.
 */
package app.screens;

import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider {
    public final Provider<FamilyMembersRepository> useCaseProvider;
    public final Provider<FamilyMembersColorsProvider> repositoryProvider;
    public final Provider<ErrorManager> disposableProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ProfileViewModelFactory(Provider<FamilyMembersRepository> useCaseProvider,
                                   Provider<FamilyMembersColorsProvider> repositoryProvider,
                                   Provider<ErrorManager> disposableProvider,
                                   Provider<ErrorMapper> errorMapperProvider) {

        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor order: repository, colors provider, error manager,
        // error mapper; each call returns a fresh view model.
        return new ProfileViewModel(useCaseProvider.get(),repositoryProvider.get(),disposableProvider.get(),errorMapperProvider.get());
    }

}
