package unreadmessages;

import app.unread.requests.UnreadRequestsRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the unread requests repository, whose service is the counters API.
 */
public final class CountersApiHolder {
    public final UnreadRequestsRepository api;

    public CountersApiHolder(UnreadRequestsRepository api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
