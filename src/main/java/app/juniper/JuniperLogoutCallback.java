/*
 * Retrofit callback for logout: any HTTP response, error statuses included, is ignored; only
 * failures reaching onFailure are logged at error level.
 */
package app.juniper;

import android.util.Log;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class JuniperLogoutCallback implements Callback<Void> {
    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
        Timber.tag("JuniperLogout").log(Log.ERROR, t);
    }
}
