/*
 * Sends an event name to BiLogger. When a customer is signed in, it attaches that customer's id
 * code and id number; otherwise it logs the bare name. The customer comes from the static
 * SignedInCustomer.info field, not from a call on either injected dependency.
 */
package app.messages;

import app.customer.SignedInCustomer;

import app.landevex.BiLogger;
import app.common2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import familymembers2.GetAuthenticatedUser;

import java.util.Objects;

public final class ImportantMessageTracker
{
    public final ImportantMessagesHelper importantMessagesHelper;
    public final GetAuthenticatedUser getAuthenticatedUser;
    
    public ImportantMessageTracker(final ImportantMessagesHelper importantMessagesHelper, final GetAuthenticatedUser getAuthenticatedUser) {
        Intrinsics.checkNotNullParameter(importantMessagesHelper, "importantMessagesHelper");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.importantMessagesHelper = importantMessagesHelper;
        this.getAuthenticatedUser = getAuthenticatedUser;
    }
    
    public final void trackMessage(final String s) {
        // Checked first, so a null or empty name causes no customer lookup and no logging at all.
        if (AppUtils.isNullOrEmpty(s)) {
            return;
        }
        Objects.requireNonNull(this.getAuthenticatedUser);
        // the authenticated customer, or null when there is none
        final CustomerInfo info = SignedInCustomer.info;
        if (info != null) {
            // The id code goes through String.valueOf before logging, while the id number is
            // passed as returned.
            BiLogger.logEventWithIds(s, String.valueOf(info.getIdCode()), info.getIdNumber());
            return;
        }
        BiLogger.logEvent(s);
    }
}
