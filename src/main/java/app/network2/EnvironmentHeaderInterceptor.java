/*
 * Learns which authentication environment the backend runs in from each response and records it in
 * the shared dispatcher. The request is sent unchanged first, then the X-ENV-H response header is
 * mapped to TEST, QA or PRODUCTION, and the response is returned as received. Because every
 * response overwrites the stored value, it reflects the most recent response.
 */
package app.network2;

import android.util.Log;
import environment.AuthenticationEnvironment;
import environment.AuthenticationEnvironmentDispatcher;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import timber.log.Timber;

public final class EnvironmentHeaderInterceptor implements Interceptor {

    public final AuthenticationEnvironmentDispatcher environmentDispatcher;

    static {
        new ConstructorMarker(null);
    }

    public EnvironmentHeaderInterceptor(AuthenticationEnvironmentDispatcher authenticationEnvironmentDispatcher) {
        this.environmentDispatcher = authenticationEnvironmentDispatcher;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String header;
        AuthenticationEnvironment authenticationEnvironment;
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        // The downstream call runs first because the header only exists on the response. An
        // IOException from it propagates and leaves the stored environment as it was.
        Response proceed = interceptorChain.proceed(interceptorChain.request());
        // A response with no X-ENV-H header at all counts as PRODUCTION.
        if ((header = proceed.header("X-ENV-H")) == null) {
            this.environmentDispatcher.environment.set(AuthenticationEnvironment.PRODUCTION);
        } else {
            try {
                AuthenticationEnvironment authenticationEnvironment2 = AuthenticationEnvironment.TEST;
                // Matching uses equals, so it is exact and case-sensitive: TEST-123456 gives TEST,
                // QA-654321 gives QA, and any other value, for example a lowercase test-123456,
                // falls back to PRODUCTION.
                if (Intrinsics.areEqual(header, "TEST-123456")) {
                    authenticationEnvironment = authenticationEnvironment2;
                } else {
                    AuthenticationEnvironment authenticationEnvironment3 = AuthenticationEnvironment.QA;
                    authenticationEnvironment = Intrinsics.areEqual(header, "QA-654321") ? authenticationEnvironment3 : AuthenticationEnvironment.PRODUCTION;
                }
                this.environmentDispatcher.environment.set(authenticationEnvironment);
            } catch (IllegalArgumentException e) {
                Timber.tag("AuthenticationEnvironmentInterceptor")
                        .log(Log.INFO, "Error thrown while intercepting environment header: " + e.getMessage());
            }
        }
        return proceed;
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
