/*
 * Builds a new ServiceBundle on each get from five providers. Each provider is called once, in the
 * bundle constructor's parameter order.
 */
package session.bundle;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.DoctorsResponseMapper;
import app.doctors.mapper.PatientRequestViewedMapper;
import app.doctors.mapper.RequestDetailsMapper;
import app.doctors.mapper.ValidMedicalFormMapper;
import javax.inject.Provider;

public final class ServiceBundleProvider implements Provider {
    public final Provider<RequestDetailsMapper> devicesProvider;
    public final Provider<PatientRequestViewedMapper> notificationsProvider;
    public final Provider<DoctorRequestApi> profileProvider;
    public final Provider<DoctorsResponseMapper> settingsProvider;
    public final Provider<ValidMedicalFormMapper> sessionProvider;

    /**
     * The parameters must follow ServiceBundle's order (api, response mapper, form mapper, details
     * mapper, viewed mapper). Swapping two providers of the same generic type here would fail to
     * compile only if their types differ.
     */
    public ServiceBundleProvider(Provider<DoctorRequestApi> profileProvider, Provider<DoctorsResponseMapper> settingsProvider, Provider<ValidMedicalFormMapper> sessionProvider, Provider<RequestDetailsMapper> devicesProvider, Provider<PatientRequestViewedMapper> notificationsProvider) {
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.devicesProvider = devicesProvider;
        this.notificationsProvider = notificationsProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so profileProvider runs first and
        // notificationsProvider last. Whether the bundle's parts are shared with other bundles
        // depends on the scopes of those providers.
        return new ServiceBundle(this.profileProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.devicesProvider.get(), this.notificationsProvider.get());
    }
}
