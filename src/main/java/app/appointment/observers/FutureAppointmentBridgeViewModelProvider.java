/*
 * Builds a new FutureAppointmentBridgeViewModel on every get, pulling the authenticated-user
 * lookup, family members repository, appointment service, error manager and error mapper from
 * their providers at call time.
 */
package app.appointment.observers;

import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import appointments.service.AppointmentService;
import errordialog.ErrorManager;
import familymembers2.GetAuthenticatedUser;
import javax.inject.Provider;

public final class FutureAppointmentBridgeViewModelProvider implements Provider<FutureAppointmentBridgeViewModel> {
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<AppointmentService> appointmentRepositoryProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public FutureAppointmentBridgeViewModelProvider(Provider<GetAuthenticatedUser> provider, Provider<FamilyMembersRepository> userRepositoryProvider, Provider<AppointmentService> appointmentRepositoryProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.getAuthenticatedUserProvider = provider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final FutureAppointmentBridgeViewModel get() {
        // Arguments follow the view model constructor's order; no instance is cached, so each call
        // yields a separate view model with its own disposables.
        return new FutureAppointmentBridgeViewModel(this.getAuthenticatedUserProvider.get(), this.userRepositoryProvider.get(), this.appointmentRepositoryProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
