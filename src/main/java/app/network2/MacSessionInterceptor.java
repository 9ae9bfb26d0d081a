/*
 * Adds the MAC header set to each request: app identifiers, a session id shared across requests,
 * the user id, the caller's IP from a holder, and per-request random ids. Correlation and
 * transaction ids are added only when the incoming request lacks them, so values set earlier in
 * the chain take precedence.
 */
package app.network2;

import android.text.TextUtils;

import app.common2.StringHolder;
import app.juniper.JuniperSessionStore;
import app.session.IdHolder;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class MacSessionInterceptor implements Interceptor {

    public JuniperSessionStore sessionStore;

    public StringHolder ipAddressHolder;
    public IdHolder sessionIdHolder;

    public MacSessionInterceptor(JuniperSessionStore juniperSessionStore, StringHolder stringHolder, IdHolder idHolder) {
        this.sessionStore = juniperSessionStore;
        this.ipAddressHolder = stringHolder;
        this.sessionIdHolder = idHolder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // uuid serves as the message id and as the fallback transaction id, and uuid2 only as the
        // fallback correlation id. Both are new on every call.
        String uuid = UUID.randomUUID().toString();
        String uuid2 = UUID.randomUUID().toString();
        String idCode = Integer.toString(this.sessionStore.getSession().idCode);
        String idNumber = this.sessionStore.getSession().idNumber;
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        Request.Builder builder = new Request.Builder(request);
        builder.header("Content-Type", "application/json");
        builder.addHeader("MAC-OS", "Android");
        builder.addHeader("MAC-AppVersion", "3.47.0");
        builder.addHeader("MAC-ConsumerChannel", "Mobile");
        builder.addHeader("MAC-ConsumerSysID", "1");
        builder.addHeader("MAC-ConsumerAppID", "6");
        builder.addHeader("MAC-SysID", "1");
        builder.addHeader("MAC-AppID", "6");
        IdHolder idHolder = this.sessionIdHolder;
        String sessionId;
        // The session id is created lazily on first use
        synchronized (idHolder) {
            // The null check and generate run under the holder's monitor, so concurrent requests
            // cannot both see null and produce two different ids. Later requests only read the
            // stored id.
            if (idHolder.id == null) {
                idHolder.generate();
            }
            sessionId = idHolder.id;
        }
        builder.addHeader("MAC-SessionID", sessionId);
        builder.addHeader("MAC-MessageID", uuid);
        builder.addHeader("MAC-MessageVersion", "1");
        builder.addHeader("MAC-UserID", idCode + "-" + idNumber);
        StringHolder stringHolder = this.ipAddressHolder;
        // A null or empty stored value falls back to the loopback address, so the header is never
        // blank.
        builder.addHeader("MAC-IP", TextUtils.isEmpty(stringHolder.value) ? "127.0.0.1" : stringHolder.value);
        builder.addHeader("MAC-From", "Android");
        // The check reads the original request, not the builder, so an incoming MAC-CorrelationID
        // is kept and no second one is added.
        if (request.header("MAC-CorrelationID") == null) {
            builder.addHeader("MAC-CorrelationID", uuid2);
        }
        if (request.header("MAC-TransactionID") == null) {
            builder.addHeader("MAC-TransactionID", uuid);
        }
        return interceptorChain.proceed(builder.build());
    }
}
