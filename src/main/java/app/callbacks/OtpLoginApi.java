/*
 * Retrofit service that posts a SAMLResponse and a RelayState as form fields to a URL the caller
 * supplies, and returns the raw Response in a Single.
 */
package app.callbacks;

import com.renletix.obnetec.api.model.otp.OtpLoginServiceRaw;

import app.telemetry.LogTag;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Single;

public interface OtpLoginApi {
    @LogTag("51060")
    @FormUrlEncoded
    @POST
    Single<Response<OtpLoginServiceRaw>> loginWithSaml(@Url String url, @Field("SAMLResponse") String samlResponse, @Field("RelayState") String relayState);
}
