package auth.otp;

import bj0.d0_2;
import bj0.h0_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class CookieInterceptor implements bj0.x_2 {
    /**
     * Static, so every instance made by CookieInterceptorFactory shares one cookie store.
     */
    public static HashMap<String, String> cookies = new HashMap<>();

    // Sends the stored cookies with the request and keeps the cookies the response sets
    @Override
    public final h0_2 a(bj0.x_2.a_2 next) throws IOException {
        fj0.f_2 interceptorChain = (fj0.f_2) next;
        d0_2 httpRequest = interceptorChain.e;
        Objects.requireNonNull(httpRequest);
        d0_2.a_2 newBuilder = new d0_2.a_2(httpRequest);
        String str = "";
        for (String str2 : cookies.values()) {
            str = android.support.v4.media.b_2.h(str, str2, "; ");
            // Every cookie sent is also copied into OtpController.cookies under its name.
            String str3 = str2.split("\\=")[0];
            OtpController.cookies.put(str3, str2);
            uj0.a_2.b("AddCookiesInterceptor").d(3, "Adding Header: %s", str3);
        }
        // No Cookie header is added while the store is empty.
        if (!str.isEmpty()) {
            newBuilder.c.a("Cookie", str);
        }
        h0_2 proceed = interceptorChain.a(newBuilder.a());
        if (!proceed.c("Set-Cookie").isEmpty()) {
            for (String str4 : proceed.c("Set-Cookie")) {
                // The key is the text before the first '='. A later cookie with the same name
                // replaces the earlier one, and a cookie with no '=' uses the whole string as its
                // key.
                String str5 = str4.split("\\=")[0];
                cookies.put(str5, str4);
            }
        }
        return proceed;
    }

    public CookieInterceptor() {
    }
}
