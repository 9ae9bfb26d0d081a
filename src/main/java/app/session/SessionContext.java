/*
 * Bundles the session store, the authenticated-user lookup and the response mapper into one object
 * so they can be injected together.
 */
package app.session;

import app.juniper.JuniperSessionStore;

import kotlin.jvm.internal.Intrinsics;

import familymembers2.GetAuthenticatedUser;

import session.mapping.SessionResponseMapper;

public final class SessionContext {

    public final GetAuthenticatedUser authenticatedUserGetter;

    public final SessionResponseMapper mapper;

    public final JuniperSessionStore sessionHolder;

    public SessionContext(JuniperSessionStore sessionHolder, GetAuthenticatedUser getAuthenticatedUser, SessionResponseMapper mapper) {
        // A null argument throws at construction, so every field is non-null after this point.
        Intrinsics.checkNotNullParameter(sessionHolder, "sessionHolder");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.sessionHolder = sessionHolder;
        this.authenticatedUserGetter = getAuthenticatedUser;
        this.mapper = mapper;
    }
}
