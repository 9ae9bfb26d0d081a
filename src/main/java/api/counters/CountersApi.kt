package api.counters

import io.reactivex.Single

interface CountersApi {
    /**
     * The JWT that UnreadRequestsApi.fetchUnreadRequests sends as its Authorization header.
     * The endpoint's path and parameter names are nowhere in the tree, so this call carries no
     * Retrofit annotation and Retrofit refuses it when it is made.
     */
    fun getUserAppCountersJwt(idCode: Int, idNumber: String): Single<String>
}
