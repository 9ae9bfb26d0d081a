/*
 * Holds the GetAuthenticatedUser instance that the push dialog observers read through the owning
 * view, and rejects a null argument before storing it.
 */
package com.renletix.obnetec.ui.push.view;

import familymembers2.GetAuthenticatedUser;

public final class AuthenticatedUserHolder {
    public final GetAuthenticatedUser authenticatedUser;

    public AuthenticatedUserHolder(GetAuthenticatedUser getAuthenticatedUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.authenticatedUser = getAuthenticatedUser;
    }
}
