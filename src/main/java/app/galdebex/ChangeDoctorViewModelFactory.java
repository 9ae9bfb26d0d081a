/*
 * Builds a new ChangeDoctorViewModel on each get call. It pulls the eligibility helper, error
 * manager and error mapper from their providers at that moment, so the view model receives
 * whatever instance each provider's scope yields.
 */
package app.galdebex;

import javax.inject.Provider;

import app.appointments2.AppointmentMessageBuilder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
public final class ChangeDoctorViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<AppointmentMessageBuilder> changeDoctorEligibilityHelperProvider;

    public ChangeDoctorViewModelFactory(Provider<AppointmentMessageBuilder> provider, Provider<ErrorManager> provider2, Provider<ErrorMapper> provider3) {
        this.changeDoctorEligibilityHelperProvider = provider;
        this.errorManagerProvider = provider2;
        this.errorMapperProvider = provider3;
    }

    @Override
    public final Object get() {
        // The arguments follow the view model constructor's order (helper, error manager, mapper),
        // not the order of the fields.
        return new ChangeDoctorViewModel(this.changeDoctorEligibilityHelperProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
