/*
 * Provider building a new LogoutApiHolder on each get around the LogoutApi its provider returns at
 * that moment.
 */
package app.juniper;

import javax.inject.Provider;

public final class LogoutApiHolderFactory implements Provider {
    public final Provider<LogoutApi> logoutApiProvider;

    public LogoutApiHolderFactory(Provider<LogoutApi> logoutApi) {
        this.logoutApiProvider = logoutApi;
    }

    @Override
    public final Object get() {
        return new LogoutApiHolder(this.logoutApiProvider.get());
    }
}
