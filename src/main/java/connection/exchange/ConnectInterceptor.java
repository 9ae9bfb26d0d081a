/*
 * Opens a connection for the current call and passes it down the interceptor chain. First it
 * checks the call's shared state under the connection pool lock. It then asks the exchange finder
 * for a healthy connection and a codec, and records the new exchange on the call. Finally it hands
 * the request, call and exchange to the next interceptor. Connection failures are recorded with
 * the finder before they leave as route failures.
 */
package connection.exchange;

import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RouteException;

/** Opens a connection to the target server and proceeds to the next interceptor. */
public final class ConnectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        RealCall transmitter = realChain.transmitter;
        // Only GET requests skip the extensive health check on a pooled connection; a POST, for
        // example, gets it.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        // Both checks read state shared with other users of the pool, so they run under the pool's
        // lock.
        synchronized (transmitter.connectionPool) {
            if (transmitter.noMoreExchanges) {
                throw new IllegalStateException("released");
            }
            if (transmitter.exchange != null) {
                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
            }
        }
        ExchangeFinder exchangeFinder = transmitter.exchangeFinder;
        OkHttpClient client = transmitter.client;
        ExchangeCodec exchangeCodec;
        try {
            exchangeCodec = exchangeFinder.findHealthyConnection(realChain.connectTimeout, realChain.readTimeout,
                    realChain.writeTimeout, client.pingInterval, client.retryOnConnectionFailure,
                    doExtensiveHealthChecks).newCodec(client, chain);
        } catch (RouteException e) {
            exchangeFinder.trackFailure();
            throw e;
        } catch (IOException e) {
            exchangeFinder.trackFailure();
            // Wrapping means every connect failure leaves this method as a RouteException.
            throw new RouteException(e);
        }
        Exchange exchange = new Exchange(transmitter, transmitter.call, transmitter.eventListener,
                transmitter.exchangeFinder, exchangeCodec);
        // Once the exchange is set, the open-response check above fails for any further request on
        // this call while this exchange stays set.
        synchronized (transmitter.connectionPool) {
            transmitter.exchange = exchange;
            transmitter.exchangeRequestDone = false;
            transmitter.exchangeResponseDone = false;
        }
        return realChain.proceed(request, transmitter, exchange);
    }

    public ConnectInterceptor(OkHttpClient client) {}
}
