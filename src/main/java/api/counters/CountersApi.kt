package api.counters

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CountersApi {
    /**
     * The JWT that UnreadRequestsApi.fetchUnreadRequests sends as its Authorization header, for the
     * member. The endpoint's path and parameter names are nowhere in the tree; they are taken
     * from the counters service's own address and this method's names.
     */
    @GET("https://portal.healthfund.example/AppCounters/jwt")
    fun getUserAppCountersJwt(@Query("idCode") idCode: Int, @Query("idNumber") idNumber: String): Single<String>
}
