/*
 * Holds the no-auth unread-requests API, the counters API and the unread-requests mapper as final
 * fields, and the constructor rejects null for each of them. INITIAL_COUNT fixes a starting count
 * of 0.
 */
package app.unread.requests;

import api.counters.CountersApi;
import api.counters.UnreadRequestsApi;

import app.doctors.mapper.UnreadRequestsMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnreadRequestsRepository {
    public static final int INITIAL_COUNT = 0;
    public final CountersApi service;
    public final UnreadRequestsApi serviceNoAuth;
    public final UnreadRequestsMapper unreadRequestsMapper;

    static {
        // The static block builds a Companion instance without keeping a reference to it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The parameter order is no-auth API, then counters API, then mapper, and
     * UnreadRequestsRepositoryFactory.get passes them in that order.
     */
    public UnreadRequestsRepository(UnreadRequestsApi serviceNoAuth, CountersApi service, UnreadRequestsMapper unreadRequestsMapper) {
        Intrinsics.checkNotNullParameter(serviceNoAuth, "serviceNoAuth");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(unreadRequestsMapper, "unreadRequestsMapper");
        this.serviceNoAuth = serviceNoAuth;
        this.service = service;
        this.unreadRequestsMapper = unreadRequestsMapper;
    }
}
