/*
 * An OkHttp interceptor that adds every cookie held in a static map to each outgoing request. It
 * then records any Set-Cookie headers from the response into that same map, so cookies carry over
 * between requests across all instances.
 */
package auth.otp;

import android.util.Log;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import timber.log.Timber;

public final class CookieInterceptor implements okhttp3.Interceptor {
    /**
     * Keyed by cookie name; each value is the full Set-Cookie text, attributes included. All
     * instances share it, and every access synchronizes on the map.
     */
    public static HashMap<String, String> cookies = new HashMap<>();

    // Sends the stored cookies with the request and keeps the cookies the response sets
    @Override
    public final Response intercept(okhttp3.Interceptor.Chain next) throws IOException {
        // The cast accepts only OkHttp's own chain type; any other Chain implementation throws
        // ClassCastException.
        okhttp3.internal.http.RealInterceptorChain interceptorChain = (okhttp3.internal.http.RealInterceptorChain) next;
        Request httpRequest = interceptorChain.request();
        Objects.requireNonNull(httpRequest);
        Request.Builder newBuilder = new Request.Builder(httpRequest);
        String str = "";
        synchronized (cookies) {
            for (String str2 : cookies.values()) {
                // Keeps only the part before the first semicolon. For example, "a=1; Path=/" adds
                // "a=1; " to the header text.
                str = str + str2.split(";")[0].trim() + "; ";
                String str3 = str2.split("\\=")[0];
                // Also copies each entry into OtpController.cookies under its name.
                OtpController.cookies.put(str3, str2);
                Timber.tag("AddCookiesInterceptor").log(Log.DEBUG, "Adding Header: %s", str3);
            }
        }
        // With an empty map no Cookie header is added.
        if (!str.isEmpty()) {
            newBuilder.addHeader("Cookie", str);
        }
        Response proceed = interceptorChain.proceed(newBuilder.build());
        if (!proceed.headers("Set-Cookie").isEmpty()) {
            for (String setCookie : proceed.headers("Set-Cookie")) {
                // The name is the text before the first '='. A later Set-Cookie with the same name
                // replaces the stored one.
                String cookieName = setCookie.split("\\=")[0];
                synchronized (cookies) {
                    cookies.put(cookieName, setCookie);
                }
            }
        }
        return proceed;
    }

    public CookieInterceptor() {
    }
}
