/*
 * Rewrites the first ,Port=digits, segment anywhere in the request URL to ,Port=8446, and forwards
 * the rebuilt request. For example, ,Port=443, becomes ,Port=8446, and even an empty ,Port=,
 * matches, while a URL without the pattern passes through unchanged.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class PortOverrideInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        String replaceFirst = interceptorChain.request().url().toString().replaceFirst(",Port=[0-9]*,", ",Port=8446,");
        return interceptorChain.proceed(new Request.Builder(interceptorChain.request()).url(replaceFirst).build());
    }
}
