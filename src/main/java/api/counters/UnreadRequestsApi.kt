/*
 * Retrofit endpoint that GETs an absolute URL, sending the given string unchanged as the
 * Authorization header and emitting the parsed body as a Single.
 */
package api.counters

import io.reactivex.Single
import app.telemetry.LogTag
import com.renletix.obnetec.api.model.doctorrequest.UnreadRequestsRaw
import retrofit2.http.GET
import retrofit2.http.Header

interface UnreadRequestsApi {
    @GET("https://portal.healthfund.example/AppCounters")
    @LogTag("51113")
    fun fetchUnreadRequests(
        @Header("Authorization") jwtString: String,
    ): Single<UnreadRequestsRaw>
}
