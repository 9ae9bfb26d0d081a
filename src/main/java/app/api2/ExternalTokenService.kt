/*
 * Retrofit endpoint that returns an external token string as an RxJava Single.
 */
package app.api2

import app.telemetry.LogTag
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface ExternalTokenService {

    @LogTag("51087")
    @GET("ExternalToken/{pharm_type}/{member_id_code}/{member_id}")
    fun getExternalToken(
            @Path("pharm_type") pharmType: String,
            @Path("member_id_code") idCode: Int,
            @Path("member_id") idNumber: String
    ): Single<String>
}
