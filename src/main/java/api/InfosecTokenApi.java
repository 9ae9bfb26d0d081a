package api;

import http.GET;

import retrofit.Response;

import app.rx2.Single;

import app.telemetry.LogTag;

/**
 * The token arrives as the String body of the wrapped response.
 */
public interface InfosecTokenApi {
    @LogTag("51015")
    @GET("infosec/token")
    Single<Response<String>> getToken();
}
