/*
 * A provider that builds a fresh SessionContext on every get. It pulls each dependency from its
 * own provider, in constructor order.
 */
package app.session;

import app.juniper.JuniperSessionStore;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import session.mapping.SessionResponseMapper;

public final class SessionContextFactory implements Provider {
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<SessionResponseMapper> mapperProvider;

    public SessionContextFactory(Provider<JuniperSessionStore> sessionHolderProvider, Provider<GetAuthenticatedUser> authenticatedUserProvider, Provider<SessionResponseMapper> mapperProvider) {
        this.sessionHolderProvider = sessionHolderProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // A null from any provider fails SessionContext's null check, so a bad binding throws here
        // and no half-built context is returned.
        return new SessionContext(this.sessionHolderProvider.get(), this.authenticatedUserProvider.get(), this.mapperProvider.get());
    }
}
