/*
 * An OkHttp interceptor that turns one kind of redirect into an exception. A response passes
 * through unchanged unless it is a 302 whose non-empty location header parses to
 * AuthErrorCode.TOO_MANY. In that case the response is closed and a JuniperOverloadException is
 * thrown to the caller.
 */
package app.network.interceptors;

import okhttp3.internal.http.RealInterceptorChain;

import com.renletix.obnetec.network.JuniperOverloadException;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

import app.juniper.AuthErrorCode;
import app.juniper.JuniperUtils;
import java.net.HttpURLConnection;

public final class JuniperOverloadInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires OkHttp's own chain implementation; any other Chain fails with
        // ClassCastException.
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Response response = interceptorChain.proceed(interceptorChain.request());
        if (response.code() != HttpURLConnection.HTTP_MOVED_TEMP) {
            return response;
        }
        String location = response.header("location");
        if ((location == null || !(location.length() > 0)) || JuniperUtils.parseReason(location) != AuthErrorCode.TOO_MANY) {
            return response;
        }
        // The response is never handed on, so it is closed here to release its body and connection
        // before throwing.
        response.close();
        throw new JuniperOverloadException();
    }
}
