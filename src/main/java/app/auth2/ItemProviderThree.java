/*
 * Inside an OkHttp interceptor chain, turns certain HTTP responses into exceptions after the
 * request proceeds. A 302 whose location header parses to an auth error code other than NONE
 * raises JuniperException. A 400 whose reason header is the number 40 raises AuthTokenException.
 * The response is closed before either exception is thrown. Every other response is passed back
 * unchanged.
 */
package app.auth2;

import android.util.Log;
import okhttp3.Response;
import okhttp3.Interceptor;

import com.renletix.obnetec.network.AuthTokenException;
import com.renletix.obnetec.network.JuniperException;

import okhttp3.internal.http.RealInterceptorChain;

import app.juniper.AuthErrorCode;
import app.juniper.JuniperUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import timber.log.Timber;

public final class ItemProviderThree implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires the chain to be OkHttp's RealInterceptorChain; any other chain type
        // throws ClassCastException here.
        Response response = ((RealInterceptorChain) chain).proceed(((RealInterceptorChain) chain).request());

        if (response.code() == HttpURLConnection.HTTP_MOVED_TEMP) {
            String reason = response.header("location");
            // An absent or empty location header skips parsing, and the 302 is returned as is.
            if (reason != null && !reason.isEmpty()) {
                AuthErrorCode authErrorCode = JuniperUtils.parseReason(reason);
                if (authErrorCode != AuthErrorCode.NONE) {
                    // The response is closed before throwing because the caller never receives it
                    // and so cannot release its body.
                    response.close();
                    throw new JuniperException(authErrorCode);
                }
            }
        }

        if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            String reason = response.header("reason");
            if (reason != null) {
                try {
                    // e.g. a reason of "40" throws AuthTokenException, "41" falls through, and
                    // "abc" raises NumberFormatException, which is logged before the response is
                    // returned.
                    int reasonInt = Integer.parseInt(reason);
                    if (reasonInt == 40) {
                        response.close();
                        throw new AuthTokenException("Expired token");
                    }
                } catch (NumberFormatException exception) {
                    Timber.tag("JuniperErrorInterceptor").log(Log.ERROR, "Failed to parse the reason from the header");
                }
            }
        }

        return response;
    }
}
