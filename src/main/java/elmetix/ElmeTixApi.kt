package elmetix

import com.renletix.obnetec.api.elmetix.model.ElmeTixBody
import com.renletix.obnetec.api.model.elmetix.ElmeTixRaw
import retrofit2.http.Body
import retrofit2.http.POST
import app.telemetry.LogTag
import io.reactivex.Single

interface ElmeTixApi {

    /**
     * Posts the body to the token endpoint; the unmapped ElmeTixRaw comes back wrapped in
     * q_2.
     */
    @LogTag("51115")
    @POST("esbapi/mac/v1/polisot_chul/token")
    fun fetchElmeTixToken(@Body requestBody: ElmeTixBody): Single<ElmeTixRaw>
}
