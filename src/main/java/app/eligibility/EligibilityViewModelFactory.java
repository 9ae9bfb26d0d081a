package app.eligibility;

import errordialog.ErrorManager;

import errors.ErrorMapper;

import app.juniper.JuniperSessionStore;

import app.appointments.tracking.CalendarLogPaths;

public final class EligibilityViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<ErrorManager> appContextProvider;

    public final qf0.a_2<ErrorMapper> sessionProvider;

    public final qf0.a_2<JuniperSessionStore> visitProvider;

    public final qf0.a_2<CalendarLogPaths> eligibilityProviderDependency;

    public EligibilityViewModelFactory(final qf0.a_2<ErrorManager> appContextProvider,
                                       final qf0.a_2<ErrorMapper> sessionProvider,
                                       final qf0.a_2<JuniperSessionStore> visitProvider,
                                       final qf0.a_2<CalendarLogPaths> eligibilityProviderDependency) {
        this.appContextProvider = appContextProvider;
        this.sessionProvider = sessionProvider;
        this.visitProvider = visitProvider;
        this.eligibilityProviderDependency = eligibilityProviderDependency;
    }

    /**
     * Every call builds a new view model and resolves each provider at that moment, so no instance
     * is shared between calls.
     */
    @Override
    public final Object get() {
        // Arguments must stay in the constructor's order: error manager, error mapper, session
        // store, log paths.
        return new EligibilityViewModel(
                appContextProvider.get(),
                sessionProvider.get(),
                visitProvider.get(),
                eligibilityProviderDependency.get());
    }

}
