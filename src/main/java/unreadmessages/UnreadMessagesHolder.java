package unreadmessages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the login its way to the counters service (apiHolder.api.service) and the callback that
 * hears the unread messages JWT: onMessageReceived with the JWT, onComplete when the request fails.
 */
public final class UnreadMessagesHolder {
    public final CountersApiHolder apiHolder;

    public UnreadMessagesHolder(CountersApiHolder apiHolder) {
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        this.apiHolder = apiHolder;
    }

    public interface UnreadMessagesCallback {
        void onComplete();

        void onMessageReceived(String jwt);
    }
}
