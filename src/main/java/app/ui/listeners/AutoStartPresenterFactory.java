/*
 * Injection provider that builds a new AutoStartPresenter on every get() call, taking an
 * ErrorManager and an ErrorMapper from its two providers.
 */
package app.ui.listeners;

import javax.inject.Provider;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
public final class AutoStartPresenterFactory implements Provider {
    public final Provider<ErrorManager> sessionProvider;
    public final Provider<ErrorMapper> settingsProvider;

    public AutoStartPresenterFactory(Provider<ErrorManager> sessionProvider, Provider<ErrorMapper> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // sessionProvider supplies the ErrorManager and settingsProvider supplies the ErrorMapper,
        // in constructor argument order.
        return new AutoStartPresenter(this.sessionProvider.get(), this.settingsProvider.get());
    }
}
