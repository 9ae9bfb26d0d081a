/*
 * Retrofit endpoint that GETs an absolute URL with the app version as a query parameter, emitting
 * the parsed body once as a Single.
 */
package api.counters

import io.reactivex.Single
import app.telemetry.LogTag
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData
import retrofit2.http.GET
import retrofit2.http.Query

interface BubblesApi {
    @GET("https://portal.healthfund.example/umbraco/api/bubbles/v1")
    @LogTag("51144")
    fun fetchBubbles(
        @Query("app_version") appVersion: String,
    ): Single<BubblesData>
}
