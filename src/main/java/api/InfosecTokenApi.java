/*
 * Declares one Retrofit GET endpoint that returns the full HTTP response with a string body.
 */
package api;

import retrofit2.http.GET;

import retrofit2.Response;

import io.reactivex.Single;

import app.telemetry.LogTag;

public interface InfosecTokenApi {
    @LogTag("51015")
    @GET("infosec/token")
    Single<Response<String>> getToken();
}
