/*
 * Declares Retrofit calls that register a user account with the Tyto provider and then update
 * patients on that account or remove them from it. Each path starts with a slash, so Retrofit
 * replaces any path on the base URL instead of appending to it.
 */
package tyto.api

import com.renletix.obnetec.api.tyto.model.TytoPatientRegistrationBody
import com.renletix.obnetec.api.tyto.model.TytoServiceRemovePatientFromAccountBody
import com.renletix.obnetec.api.tyto.model.TytoUserRegistrationBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import app.telemetry.LogTag
import io.reactivex.Completable
import io.reactivex.Single

interface TytoApi {

    @LogTag("51164")
    @POST("/esbapi/mac/v1/providers/tyto/accounts")
    fun registerUser(@Body body: TytoUserRegistrationBody): Single<Response<Unit>>

    @LogTag("51161")
    @PUT("/esbapi/mac/v1/providers/tyto/accounts/{account_technical_id}/patients")
    fun updatePatient(@Path("account_technical_id") accountTechnicalId: String, @Body body: TytoPatientRegistrationBody): Completable

    /**
     * This has the same path and LogTag value as updatePatient. Only the HTTP verb, PATCH instead
     * of PUT, and the body type tell the server to remove the patient rather than update them.
     */
    @LogTag("51161")
    @PATCH("/esbapi/mac/v1/providers/tyto/accounts/{account_technical_id}/patients")
    fun removePatientFromAccount(@Path("account_technical_id") accountId: String, @Body body: TytoServiceRemovePatientFromAccountBody): Completable
}
