package app.customerinfo;

import app.family.FamilyMembersRepository;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import qf0.a_2;

/**
 * Every get() call builds a new CustomerInfoViewModel and reads each dependency from its provider
 * at that moment. Nothing is cached between calls.
 */
public final class CustomerInfoViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public final a_2<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final a_2<FamilyMembersRepository> userRepositoryProvider;

    public CustomerInfoViewModelFactory(a_2<ErrorManager> provider, a_2<ErrorMapper> provider2, a_2<FamilyMembersRepository> provider3, a_2<FamilyMembersColorsProvider> provider4) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.familyMembersColorsProviderProvider = provider4;
    }

    @Override
    public final Object get() {
        // The argument order must match the CustomerInfoViewModel constructor: the repository
        // third, the colors provider fourth.
        return new CustomerInfoViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProviderProvider.get());
    }
}
