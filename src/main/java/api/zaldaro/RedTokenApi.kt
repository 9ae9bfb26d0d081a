/*
 * Retrofit declaration of a GET call that puts the numeric code and the member id into the URL
 * path and emits the token string.
 */
package api.zaldaro

import app.telemetry.LogTag
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface RedTokenApi {

    @LogTag("51048")
    @GET("https://token.example/ExternalToken/Red/{member_id_code}/{member_id}")
    fun getExternalToken(
        @Path("member_id_code") idCode: Int,
        @Path("member_id") idNumber: String,
    ): Single<String>
}
