/*
 * Builds a new BiometricAuthHelper on every get() from whatever the two injected providers return.
 * It keeps no instance, so each call yields a separate helper with its own state; callers must
 * cast the Object it returns.
 */
package app.common2;

import familymembers2.GetAuthenticatedUser;
import javax.inject.Provider;

public final class BiometricAuthHelperFactory implements Provider {
    public final Provider<ResourceHelper> sessionProvider;
    public final Provider<GetAuthenticatedUser> userInfoProvider;

    public BiometricAuthHelperFactory(Provider<ResourceHelper> sessionProvider, Provider<GetAuthenticatedUser> userInfoProvider) {
        this.sessionProvider = sessionProvider;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public final Object get() {
        return new BiometricAuthHelper(this.sessionProvider.get(), this.userInfoProvider.get());
    }
}
