package app.juniper;

import app.telemetry.LogTag;

import retrofit2.Call;

public interface LogoutApi {
    @LogTag("51109")
    @tj0.f_2
    Call<Void> logout(@tj0.y_2 String url, @tj0.i_2("Cookie") String cookieHeaderValue);
}
