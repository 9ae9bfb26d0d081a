/*
 * Stamps each request with a fixed set of MAC-prefixed headers for the app, the user and the
 * message, then forwards it. The two branches differ only in the consumer and app id, which is 90
 * when the session's type is WEAK and 6 otherwise. The correlation id is fixed per interceptor
 * instance, while one new random UUID per request serves as both transaction and message id.
 */
package app.network2;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class MacHeaderInterceptor implements Interceptor {

    public JuniperSessionStore sessionStore;

    /**
     * Supplied once at construction and sent unchanged on every request this instance handles.
     */
    public String correlationId;

    public MacHeaderInterceptor(JuniperSessionStore juniperSessionStore, String correlationId) {
        this.sessionStore = juniperSessionStore;
        this.correlationId = correlationId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder;
        String uuid = UUID.randomUUID().toString();
        // The session is fetched from the store again for each of the three reads, so the id code,
        // id number and type come from whatever the store returns at each call.
        String num = Integer.toString(this.sessionStore.getSession().idCode);
        String idNumber = this.sessionStore.getSession().idNumber;
        if (this.sessionStore.getSession().type == ConnectionStrength.WEAK) {
            builder = new Request.Builder(((RealInterceptorChain) chain).request());
            // header replaces any existing Content-Type, while every addHeader below appends, so a
            // request that already has one of these MAC headers ends up with two values.
            builder.header("Content-Type", "application/json");
            builder.addHeader("MAC-OS", "Android");
            builder.addHeader("MAC-AppVersion", "3.47.0");
            builder.addHeader("MAC-ConsumerChannel", "Mobile");
            builder.addHeader("MAC-ConsumerSysID", "1");
            builder.addHeader("MAC-ConsumerAppID", "90");
            builder.addHeader("MAC-SysID", "1");
            builder.addHeader("MAC-AppID", "90");
            builder.addHeader("MAC-CorrelationID", this.correlationId);
            builder.addHeader("MAC-TransactionID", uuid);
            builder.addHeader("MAC-MessageID", uuid);
            builder.addHeader("MAC-MessageVersion", "1");
            // The user id joins the id code and the id number with a dash; for example, code 12
            // and number 345 give 12-345.
            builder.addHeader("MAC-UserID", num + "-" + idNumber);
            builder.addHeader("MAC-IP", "203.0.113.10");
            builder.addHeader("MAC-From", "Android");
        } else {
            builder = new Request.Builder(((RealInterceptorChain) chain).request());
            builder.header("Content-Type", "application/json");
            builder.addHeader("MAC-OS", "Android");
            builder.addHeader("MAC-AppVersion", "3.47.0");
            builder.addHeader("MAC-ConsumerChannel", "Mobile");
            builder.addHeader("MAC-ConsumerSysID", "1");
            builder.addHeader("MAC-ConsumerAppID", "6");
            builder.addHeader("MAC-SysID", "1");
            builder.addHeader("MAC-AppID", "6");
            builder.addHeader("MAC-CorrelationID", this.correlationId);
            builder.addHeader("MAC-TransactionID", uuid);
            builder.addHeader("MAC-MessageID", uuid);
            builder.addHeader("MAC-MessageVersion", "1");
            builder.addHeader("MAC-UserID", num + "-" + idNumber);
            builder.addHeader("MAC-IP", "203.0.113.10");
            builder.addHeader("MAC-From", "Android");
        }
        return ((RealInterceptorChain) chain).proceed(builder.build());
    }
}
