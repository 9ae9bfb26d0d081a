/*
 * Injection provider that builds a new VisitSummaryBaseViewModel on each get, passing the
 * ErrorManager from baseProvider and the ErrorMapper from settingsProvider; no instance is cached.
 */
package app.visitsummary2;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Provider {
    public final Provider<ErrorManager> baseProvider;
    public final Provider<ErrorMapper> settingsProvider;

    public BaseViewModel_Factory(Provider<ErrorManager> baseProvider, Provider<ErrorMapper> settingsProvider) {
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new VisitSummaryBaseViewModel(baseProvider.get(), settingsProvider.get());
    }
}
