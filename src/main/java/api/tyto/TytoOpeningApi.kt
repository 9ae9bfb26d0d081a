/*
 * Retrofit declaration of a suspending POST call that sends a raw JSON object and returns the Tyto
 * service-active result.
 */
package api.tyto

import app.telemetry.LogTag
import com.google.gson.JsonObject
import com.renletix.obnetec.api.tyto.pub.model.TytoServiceIsActiveRaw
import retrofit2.http.Body
import retrofit2.http.POST

interface TytoOpeningApi {

    @LogTag("51163")
    @POST("/webapi/mac/api/mac_tyto_opening/v1")
    suspend fun checkTytoServiceActive(
        @Body body: JsonObject,
    ): TytoServiceIsActiveRaw
}
