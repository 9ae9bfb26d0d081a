/*
 * Retrofit service for the OTP web flow. Each call returns a Single of the raw Response, so every
 * HTTP status arrives as a value for the caller to inspect, while transport failures arrive as
 * errors. All calls except fetchLoginPage take a full URL and an Authorization header per request
 * instead of a fixed path.
 */
package app.callbacks;

import com.google.gson.JsonObject;
import com.renletix.obnetec.api.model.otp.DetailsRaw;
import com.renletix.obnetec.api.model.otp.InfosecServiceRaw;
import com.renletix.obnetec.api.model.otp.OtpServiceRaw;

import app.telemetry.LogTag;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Single;

public interface OtpApi {
    /**
     * This is the only call with a fixed path; login is resolved against the client's base URL.
     */
    @LogTag("51061")
    @GET("login")
    Single<Response<Void>> fetchLoginPage();

    @LogTag("51065")
    @GET
    Single<Response<InfosecServiceRaw>> getInfosec(@Url String url, @Header("Authorization") String authorization);

    @GET
    Single<Response<DetailsRaw>> getDetails(@Url String url, @Header("Authorization") String authorization);

    @GET
    Single<Response<OtpServiceRaw>> getOtpService(@Url String url, @Header("Authorization") String authorization);

    @GET
    Single<Response<OtpServiceRaw>> getOtpServiceWithMac(@Url String url, @Header("Authorization") String authorization, @Header("MAC-OS") String macOs);

    @LogTag("51062")
    @Headers("Content-Type: application/json")
    @POST
    Single<Response<OtpServiceRaw>> postOtp(@Url String url, @Header("Authorization") String authorization, @Body JsonObject body);
}
