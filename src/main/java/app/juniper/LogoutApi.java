/*
 * Retrofit GET to a URL the caller gives, with a Cookie header the caller gives; no body is read.
 */
package app.juniper;

import app.telemetry.LogTag;

import retrofit2.Call;

public interface LogoutApi {
    @LogTag("51109")
    @retrofit2.http.GET
    Call<Void> logout(@retrofit2.http.Url String url, @retrofit2.http.Header("Cookie") String cookieHeaderValue);
}
