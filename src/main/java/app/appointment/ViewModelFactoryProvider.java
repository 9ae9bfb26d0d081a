/*
 * Builds a new AppointmentViewModel on each get(), resolving all eight injected providers at that
 * moment. The providers are stored at construction and not called until get(), so each view model
 * receives whatever instances those providers hand out at that time.
 */
package app.appointment;

import app.common2.ResourceHelper;

import app.appointments.tracking.ApprovalLogPaths;
import app.appointments.tracking.AppointmentTypeValidator;

import app.juniper.JuniperSessionStore;

import appointments.service.AppointmentService;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

final public class ViewModelFactoryProvider implements Provider {
    /**
     * The field names do not describe the types they supply; go by each field's generic type, not
     * its name, when wiring or reordering.
     */
    public final Provider<AppointmentService> sessionProvider;
    public final Provider<GetAuthenticatedUser> apiProvider;
    public final Provider<JuniperSessionStore> clientProvider;
    public final Provider<ApprovalLogPaths> bookingRepositoryProvider;
    public final Provider<AppointmentTypeValidator> slotRepositoryProvider;
    public final Provider<ErrorManager> dataSourceProvider;
    public final Provider<ErrorMapper> resourcesProvider;
    public final Provider<ResourceHelper> dispatcherProvider;

    @Override
    final public Object get() {
        // Argument order must match the AppointmentViewModel constructor: appointment service,
        // authenticated-user lookup, session store, approval log paths, type validator, error
        // manager, error mapper and resource helper.
        return new AppointmentViewModel(sessionProvider.get(), apiProvider.get(),
                clientProvider.get(), bookingRepositoryProvider.get(),
                slotRepositoryProvider.get(), dataSourceProvider.get(),
                resourcesProvider.get(), dispatcherProvider.get());
    }
    
    public ViewModelFactoryProvider(Provider<AppointmentService> sessionProvider, Provider<GetAuthenticatedUser> apiProvider, Provider<JuniperSessionStore> clientProvider, Provider<ApprovalLogPaths> bookingRepositoryProvider, Provider<AppointmentTypeValidator> slotRepositoryProvider, Provider<ErrorManager> dataSourceProvider, Provider<ErrorMapper> resourcesProvider, Provider<ResourceHelper> dispatcherProvider) {
        super();
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.slotRepositoryProvider = slotRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.resourcesProvider = resourcesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
