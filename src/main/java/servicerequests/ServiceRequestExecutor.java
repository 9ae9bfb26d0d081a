/*
 * Runs service requests through OkHttp and turns the outcome into a ServiceResponse wrapped in an
 * RxJava Single. execute builds the HTTP request from the ServiceRequest, tagging it with the
 * request's WsIdentifier, then wraps the call in a Single whose errors ResponseMappingFunction
 * maps to an error response. buildResponse and buildErrorResponse both read that tag back, so each
 * response carries the identifier of the request it answers, or "0" when no tag is found.
 */
package servicerequests;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;

import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceRequest;
import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceResponse;

import app.callbacks.DispatchingCallback;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import app.consumer.DispatchTask;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoOnDispose;

public final class ServiceRequestExecutor {
    public final OkHttpClient authenticatedClient;
    public final OkHttpClient unAuthenticatedClient;

    public ServiceRequestExecutor(OkHttpClient authenticatedClient, OkHttpClient unAuthenticatedClient) {
        Intrinsics.checkNotNullParameter(authenticatedClient, "authenticatedClient");
        Intrinsics.checkNotNullParameter(unAuthenticatedClient, "unAuthenticatedClient");
        this.authenticatedClient = authenticatedClient;
        this.unAuthenticatedClient = unAuthenticatedClient;
    }

    /**
     * Building the request inside the try means a bad URL, header or method and body mismatch
     * comes back as Single.error instead of being thrown to the caller.
     */
    public final Single<ServiceResponse> execute(OkHttpClient client, ServiceRequest request) {
        try {
            Request httpRequest = buildRequest(request);
            Objects.requireNonNull(client);
            // Creates the call directly for the given client; false marks it as not a web socket
            // call.
            RealCall call = new RealCall(client, httpRequest, false);
            // The callback receives the call and this executor and becomes the Single's subscribe
            // logic through SingleCreate.
            DispatchingCallback callback = new DispatchingCallback(call, this, 7);
            SingleCreate createSingle = new SingleCreate<>(callback);
            ResponseMappingFunction context = new ResponseMappingFunction(this, call, 0);
            // On any upstream error the Single emits the error response from
            // ResponseMappingFunction kind 0 instead of failing; the null fallback value is not
            // used because a function is given.
            SingleOnErrorReturn onErrorSingle = new SingleOnErrorReturn<>(createSingle, context, null);
            DispatchTask source = new DispatchTask(call, 3);
            // Disposing the returned Single runs DispatchTask with this call.
            return new SingleDoOnDispose<>(onErrorSingle, source);
        } catch (Exception e) {
            // Covers failures from buildRequest, such as an invalid URL or a null header, and a
            // null client.
            return Single.error(e);
        }
    }

    /**
     * Error result has code -1, no headers or body, and the throwable's toString as message; the
     * call must be a RealCall or the cast fails.
     */
    public final ServiceResponse buildErrorResponse(Call call, Throwable throwable) {
        ServiceResponse.Error error = new ServiceResponse.Error(throwable.toString());
        // tag() returns the tag stored under Object.class, which buildRequest sets to a
        // WsIdentifier; without one the identifier falls back to "0".
        WsIdentifier wsIdentifier = (WsIdentifier) ((RealCall) call).request().tag();
        String str;
        if (wsIdentifier == null || (str = wsIdentifier.value) == null) {
            str = "0";
        }
        return new ServiceResponse(-1, null, null, error, str);
    }

    /**
     * Requires a non-null executor but reads none of its state.
     */
    public static final ServiceResponse buildResponse(ServiceRequestExecutor executor, Call call, Response response) throws IOException {
        Objects.requireNonNull(executor);
        int httpCode = response.code();
        androidx.collection.ArrayMap<String, String> headerMap2 = new androidx.collection.ArrayMap<>();
        Headers headers = response.headers();
        Objects.requireNonNull(headers);
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        // The case-insensitive set merges names that differ only in case and keeps the spelling
        // seen first, e.g. X-Id then x-id become the single key X-Id.
        TreeSet set = new TreeSet<>(comparator);
        int count = headers.size();
        for (int i = 0; i<count; i++) {
            set.add(headers.name(i));
        }
        Iterable headerNames = Collections.unmodifiableSet(set);
        Intrinsics.checkNotNullExpressionValue(headerNames, "response.headers().names()");
        for (String headerName : (Iterable<String>) headerNames) {
            // OkHttp matches the name case-insensitively, so values under every spelling come
            // back; they are joined with ", ", e.g. values a and b give "a, b".
            Iterable headerValues = response.headers(headerName);
            Intrinsics.checkNotNullExpressionValue(headerValues, "response.headers(headerName)");
            for (String headerValue : (Iterable<String>) headerValues) {
                String previous = headerMap2.get(headerName);
                headerMap2.put(headerName, previous == null ? headerValue : previous + ", " + headerValue);
            }
        }
        ResponseBody responseBody = response.body();
        // string() reads the whole body into memory and may throw IOException, which escapes to
        // the caller; a null body gives null text.
        String bodyText = responseBody != null ? responseBody.string() : null;
        WsIdentifier wsIdentifier = (WsIdentifier) ((RealCall) call).request().tag();
        String str;
        if (wsIdentifier == null || (str = wsIdentifier.value) == null) {
            str = "0";
        }
        // The error slot is null for any received response whatever its HTTP status, e.g. a 500
        // still arrives here with its code.
        return new ServiceResponse(httpCode, headerMap2, bodyText, null, str);
    }

    /**
     * Turns the ServiceRequest into an OkHttp Request: URL, optional headers, optional text body,
     * method and the WsIdentifier tag.
     */
    public final Request buildRequest(ServiceRequest request) {
        Request.Builder builder = new Request.Builder();
        builder.url(request.getUrl());
        if (request.getHeaders() != null) {
            Map<String, String> value = request.getHeaders();
            Objects.requireNonNull(value, "headers == null");
            // Flattened name and value array, two slots per entry, in the layout Headers.of
            // expects.
            String[] array = new String[value.size() * 2];
            int i = 0;
            for (Map.Entry<String, String> entry : value.entrySet()) {
                // A single null name or value rejects the whole request.
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException("Headers cannot be null");
                }
                // Names and values are trimmed before Headers checks them and before they are stored.
                String trim = entry.getKey().trim();
                String headerValue = entry.getValue().trim();
                array[i] = trim;
                array[i + 1] = headerValue;
                i += 2;
            }
            // builder.headers replaces any headers already set, and Headers.of throws
            // IllegalArgumentException on invalid names or values.
            builder.headers(Headers.of(array));
        }
        RequestBody requestBody = null;
        if (request.getBody() != null) {
            // The body is the text form of the request body with no media type; builder.method
            // then throws if method and body do not match, for example GET with a body or POST
            // without one.
            requestBody = RequestBody.create(null, request.getBody().toString());
        }
        builder.method(request.getMethod().getValue(), requestBody);
        // Tagging under Object.class is what lets request().tag() read the identifier back in the
        // response builders.
        builder.tag(Object.class, new ServiceRequestExecutor.WsIdentifier(request.getWsIdentifier()));
        return builder.build();
    }

    /**
     * Value type around the request's web-service identifier; equality and hash depend only on the
     * non-null value.
     */
    public static final class WsIdentifier {
        public final String value;

        public WsIdentifier(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceRequestExecutor.WsIdentifier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((ServiceRequestExecutor.WsIdentifier) other).value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("WsIdentifier(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        }
    }
}
