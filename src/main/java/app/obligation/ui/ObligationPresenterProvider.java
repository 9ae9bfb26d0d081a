/*
 * Injection provider that builds a new ObligationPresenterHolder on each get, giving it the
 * wrapped presenter provider.
 */
package app.obligation.ui;

import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestView;

import javax.inject.Provider;

public final class ObligationPresenterProvider implements Provider {
    public final Provider<ObligationRequestView> provider;

    public ObligationPresenterProvider(Provider<ObligationRequestView> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ObligationPresenterHolder(this.provider);
    }
}
