/*
 * A javax.inject Provider that builds a new RegistrationViewModel on each get call, taking one
 * instance from each of its five providers. The providers are passed in the same order the view
 * model's constructor expects: local data source, error manager, error mapper, push contract,
 * subsidiary contract.
 */
package app.screens;

import app.push.PushContract;
import app.settings.data.SettingsLocalDataSource;
import app.subsidiary.SubsidiaryContract;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class RegistrationViewModelFactory implements Provider {
    public final Provider<SettingsLocalDataSource> localDataSourceProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    /**
     * The push contract it supplies also gives the view model its loading LiveData.
     */
    public final Provider<PushContract> pushNotificationViewModelProvider;
    public final Provider<SubsidiaryContract> subsidiaryViewModelProvider;

    public RegistrationViewModelFactory(Provider<SettingsLocalDataSource> localDataSourceProvider,
                                        Provider<ErrorManager> errorManagerProvider,
                                        Provider<ErrorMapper> errorMapperProvider,
                                        Provider<PushContract> pushNotificationViewModelProvider,
                                        Provider<SubsidiaryContract> subsidiaryViewModelProvider) {

        this.localDataSourceProvider = localDataSourceProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.pushNotificationViewModelProvider = pushNotificationViewModelProvider;
        this.subsidiaryViewModelProvider = subsidiaryViewModelProvider;
    }

    @Override
    public final Object get() {
        // A null from any provider fails in the view model's constructor checks, which name the
        // parameter.
        return new RegistrationViewModel(localDataSourceProvider.get(),errorManagerProvider.get(),errorMapperProvider.get(),pushNotificationViewModelProvider.get(),subsidiaryViewModelProvider.get());
    }

}
