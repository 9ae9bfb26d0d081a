/*
 * Retrofit declaration of one POST call that sends an availability body as JSON and emits the
 * parsed response through an RxJava Single.
 */
package api.zaldaro

import app.telemetry.LogTag
import com.renletix.obnetec.api.model.zaldaro.ZaldaRoCheckAvailabilityBody
import com.renletix.obnetec.api.model.zaldaro.ZaldaRoCheckAvailabilityResponseRaw
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface RedOpeningApi {

    @LogTag("51047")
    @Headers("Content-Type: application/json")
    @POST("https://portal.example/umbraco/api/red_opening")
    fun checkAvailability(@Body body: ZaldaRoCheckAvailabilityBody): Single<ZaldaRoCheckAvailabilityResponseRaw>
}
