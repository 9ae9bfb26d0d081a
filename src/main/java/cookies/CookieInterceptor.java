/*
 * An OkHttp interceptor that remembers cookies from Set-Cookie response headers in a map keyed by
 * cookie name. It sends all stored cookies back as one Cookie header on each later request.
 * Because one instance can serve overlapping calls, reads and writes of the shared LinkedHashMap
 * are made inside synchronized blocks.
 */
package cookies;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.text.Regex;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class CookieInterceptor implements Interceptor {
  public final LinkedHashMap<String, String> cookies = new LinkedHashMap<>();

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // Only a RealInterceptorChain is accepted; any other Chain implementation throws
    // ClassCastException.
    RealInterceptorChain chain2 = (RealInterceptorChain) chain;
    Objects.requireNonNull(chain2.request());
    Request.Builder builder = new Request.Builder(chain2.request());
    String cookieHeader = "";
    synchronized (cookies) {
      for (String cookie : cookies.values()) {
        // Only the name=value part before the first ';' is kept, so attributes are dropped. For
        // example, stored "id=abc; Path=/" and "lang=en" build "id=abc; lang=en; ", with a
        // trailing "; ".
        cookieHeader = cookieHeader + cookie.split(";")[0].trim() + "; ";
      }
    }
    // When no cookies are stored, no Cookie header is added.
    if (cookieHeader.length() > 0) {
      builder.addHeader("Cookie", cookieHeader);
    }

    final Response result = chain2.proceed(builder.build());

    Collection<String> setCookieHeaders = result.headers("Set-Cookie");
    Intrinsics.checkNotNullExpressionValue(setCookieHeaders, "response.headers(Authent\u2026s.HEADER_INCOMING_COOKIE)");
    if (!setCookieHeaders.isEmpty()) {
      for (String cookie : result.headers("Set-Cookie")) {
        Intrinsics.checkNotNullExpressionValue(cookie, "cookie");
        // The key is the text before the first '=', so "id=abc; Path=/" is stored under "id". A
        // later cookie with the same name replaces the value but keeps the original position in
        // the map.
        String key = new Regex("=").split(cookie, 0).toArray(new String[0])[0];
        synchronized (cookies) {
          cookies.put(key, cookie);
        }
      }
    }
    return result;
  }
}
