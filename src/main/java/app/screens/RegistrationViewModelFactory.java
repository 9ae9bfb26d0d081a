package app.screens;

import app.push.PushContract;
import app.settings.data.SettingsLocalDataSource;
import app.subsidiary.SubsidiaryContract;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Each get() builds a new RegistrationViewModel from the current value of each provider.
 */
public final class RegistrationViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<SettingsLocalDataSource> localDataSourceProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<PushContract> pushNotificationViewModelProvider;
    public final qf0.a_2<SubsidiaryContract> subsidiaryViewModelProvider;

    public RegistrationViewModelFactory(qf0.a_2<SettingsLocalDataSource> localDataSourceProvider,
                                        qf0.a_2<ErrorManager> errorManagerProvider,
                                        qf0.a_2<ErrorMapper> errorMapperProvider,
                                        qf0.a_2<PushContract> pushNotificationViewModelProvider,
                                        qf0.a_2<SubsidiaryContract> subsidiaryViewModelProvider) {

        this.localDataSourceProvider = localDataSourceProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.pushNotificationViewModelProvider = pushNotificationViewModelProvider;
        this.subsidiaryViewModelProvider = subsidiaryViewModelProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the constructor: data source, error manager, error mapper,
        // push contract, then subsidiary contract.
        return new RegistrationViewModel(localDataSourceProvider.get(),errorManagerProvider.get(),errorMapperProvider.get(),pushNotificationViewModelProvider.get(),subsidiaryViewModelProvider.get());
    }

}
