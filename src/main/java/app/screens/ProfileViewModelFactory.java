package app.screens;

import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Each get() builds a new ProfileViewModel, pulling each dependency from its provider at that
 * moment.
 */
public final class ProfileViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersRepository> useCaseProvider;
    public final qf0.a_2<FamilyMembersColorsProvider> repositoryProvider;
    /**
     * Despite its name, this supplies the ErrorManager argument.
     */
    public final qf0.a_2<ErrorManager> disposableProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public ProfileViewModelFactory(qf0.a_2<FamilyMembersRepository> useCaseProvider,
                                   qf0.a_2<FamilyMembersColorsProvider> repositoryProvider,
                                   qf0.a_2<ErrorManager> disposableProvider,
                                   qf0.a_2<ErrorMapper> errorMapperProvider) {

        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new ProfileViewModel(useCaseProvider.get(),repositoryProvider.get(),disposableProvider.get(),errorMapperProvider.get());
    }

}
