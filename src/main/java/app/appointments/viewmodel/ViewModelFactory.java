/*
 * Dependency-injection Provider that builds a new AddFilesViewModel on each get() call. It takes
 * one instance from each of six injected providers and passes them in constructor order. Field
 * names do not match the types they hold, so rely on the declared generic types.
 */
package app.appointments.viewmodel;

import app.common2.ResourceHelper;
import errordialog.ErrorManager;
import app.params.UriProvider;
import app.servicerequest.ServiceRequestModelImpl;
import appointments.service.AppointmentService;
import javax.inject.Provider;
import errormapping.ErrorMapper;

public final class ViewModelFactory implements Provider {
    public final Provider<ErrorManager> repositoryProvider;
    public final Provider<ErrorMapper> summaryProvider;
    public final Provider<AppointmentService> authProvider;
    public final Provider<ServiceRequestModelImpl> filesProvider;
    public final Provider<UriProvider> calendarProvider;
    public final Provider<ResourceHelper> errorProvider;


    /**
     * The constructor only stores the providers; no dependency is resolved until get() is called.
     */
    public ViewModelFactory(Provider<ErrorManager> repositoryProvider,
                            Provider<ErrorMapper> summaryProvider,
                            Provider<AppointmentService> authProvider,
                            Provider<ServiceRequestModelImpl> filesProvider,
                            Provider<UriProvider> calendarProvider,
                            Provider<ResourceHelper> errorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.summaryProvider = summaryProvider;
        this.authProvider = authProvider;
        this.filesProvider = filesProvider;
        this.calendarProvider = calendarProvider;
        this.errorProvider = errorProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so every call returns a fresh view model, and each provider decides
        // whether its dependency is shared. The argument order must match AddFilesViewModel's
        // constructor: ErrorManager, ErrorMapper, AppointmentService, ServiceRequestModelImpl,
        // UriProvider, then ResourceHelper.
        return new AddFilesViewModel(repositoryProvider.get(),
                summaryProvider.get(),
                authProvider.get(),
                filesProvider.get(),
                calendarProvider.get(),
                errorProvider.get());
    }
}
