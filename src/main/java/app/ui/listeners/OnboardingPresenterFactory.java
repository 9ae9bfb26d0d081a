/*
 * Injection provider that builds a new OnBoardingViewModel on every get() call, passing the
 * ErrorManager from sessionProvider and the ErrorMapper from settingsProvider. It builds the
 * onboarding view model the same way AutoStartPresenterFactory builds its presenter.
 */
package app.ui.listeners;

import com.renletix.obnetec.ui.onboarding.OnBoardingViewModel;
import javax.inject.Provider;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
public final class OnboardingPresenterFactory implements Provider {
    public final Provider<ErrorManager> sessionProvider;
    public final Provider<ErrorMapper> settingsProvider;

    public OnboardingPresenterFactory(Provider<ErrorManager> sessionProvider, Provider<ErrorMapper> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new OnBoardingViewModel(this.sessionProvider.get(), this.settingsProvider.get());
    }
}
