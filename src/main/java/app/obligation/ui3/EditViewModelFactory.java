/*
 * Builds a new ObligationDateAndPlaceViewModel each time get() is called, drawing every dependency
 * from its own provider at that moment. The factory keeps no state beyond the seven providers, and
 * it returns the result as Object for the caller to cast. Unlike the appointment edit factory, it
 * takes a coordinator holder and a JuniperSessionStore where that one takes an obligations data
 * source and a places mapper.
 */
package app.obligation.ui3;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSessionStore;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

/** Provider creating {@link ObligationDateAndPlaceViewModel} instances. */
public final class EditViewModelFactory implements Provider<Object> {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<CoordinatorHolder> coordinatorProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<ResourceHelper> resourceProvider;
    /**
     * Supplies the session store passed as the constructor's last argument.
     */
    public final Provider<JuniperSessionStore> dataProvider;

    public EditViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider,
            Provider<CoordinatorHolder> coordinatorProvider,
            Provider<FamilyMembersRepository> userRepositoryProvider,
            Provider<FamilyMembersColorsProvider> familyMembersColorsProvider,
            Provider<ResourceHelper> resourceProvider,
            Provider<JuniperSessionStore> dataProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        // Each call yields a separate instance; nothing here caches one.
        return new ObligationDateAndPlaceViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get(),
                coordinatorProvider.get(),
                userRepositoryProvider.get(),
                familyMembersColorsProvider.get(),
                resourceProvider.get(),
                dataProvider.get());
    }
}
