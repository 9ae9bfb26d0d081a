/*
 * Declares Retrofit calls used in a strong-authentication exchange. The calls post an auth body
 * with an Authorization header, post a SAML response and relay state as form fields, fetch an auth
 * response with a header, and fetch "login" relative to the base URL. Every method except
 * fetchLogin takes its URL at call time through @Url. Each returns a Call that sends nothing until
 * it is executed or enqueued.
 */
package auth

import app.telemetry.LogTag

import com.renletix.obnetec.api.authentication.strong.model.AuthBody
import com.renletix.obnetec.api.authentication.strong.model.AuthRaw
import com.renletix.obnetec.api.authentication.strong.model.AuthResponseRaw
import com.renletix.obnetec.api.authentication.strong.model.FollowUpRaw

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface StrongAuthApi {

    @LogTag("51108")
    @POST
    fun authenticate(
            @Url authUrl: String,
            @Header("Authorization") authorizationHeader: String,
            @Body body: AuthBody
    ): Call<AuthRaw>

    @FormUrlEncoded
    @POST
    fun sendSamlResponse(
            @Url url: String,
            @Field("SAMLResponse") samlResponse: String,
            @Field("RelayState") relayState: String
    ): Call<FollowUpRaw>

    @GET
    fun fetchAuthResponse(
            @Url responseUrl: String,
            @Header("Authorization") authorizationHeader: String
    ): Call<AuthResponseRaw>

    @GET("login")
    fun fetchLogin(): Call<kotlin.Unit>
}
