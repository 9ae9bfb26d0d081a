package servicerequests;

import bj0.a0_2;
import bj0.c0_2;
import bj0.d0_2;
import bj0.f_2;
import bj0.g0_2;
import bj0.h0_2;
import bj0.j0_2;
import bj0.v_2;

import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceRequest;
import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceResponse;

import app.callbacks.DispatchingCallback;

import eg0.j_2;

import hf0.r_2;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import app.consumer.DispatchTask;

import app.rx2.q_2;

/**
 * Executes service requests over a given client and returns each outcome as a ServiceResponse.
 */
public final class ServiceRequestExecutor {
    public final a0_2 authenticatedClient;
    public final a0_2 unAuthenticatedClient;

    public ServiceRequestExecutor(a0_2 authenticatedClient, a0_2 unAuthenticatedClient) {
        j_2.g(authenticatedClient, "authenticatedClient");
        j_2.g(unAuthenticatedClient, "unAuthenticatedClient");
        this.authenticatedClient = authenticatedClient;
        this.unAuthenticatedClient = unAuthenticatedClient;
    }

    /**
     * An exception while building the request comes back as a failed q_2 rather than being thrown.
     */
    public final q_2<ServiceResponse> execute(a0_2 client, ServiceRequest request) {
        try {
            d0_2 httpRequest = buildRequest(request);
            Objects.requireNonNull(client);
            c0_2 call = c0_2.e(client, httpRequest, false);
            DispatchingCallback callback = new DispatchingCallback(call, this, 7);
            hf0.a_2 createSingle = new hf0.a_2<>(callback);
            // Call errors go through buildErrorResponse, so the caller receives them as responses
            // with code -1.
            ResponseMappingFunction context = new ResponseMappingFunction(this, call, 0);
            r_2 onErrorSingle = new r_2<>(createSingle, context, null);
            DispatchTask source = new DispatchTask(call, 3);
            return new hf0.f_2<>(onErrorSingle, source);
        } catch (Exception e) {
            return q_2.j(e);
        }
    }

    public final ServiceResponse buildErrorResponse(f_2 call, Throwable throwable) {
        ServiceResponse.Error error = new ServiceResponse.Error(throwable.toString());
        // Reads back the WsIdentifier tag set in buildRequest. A missing tag or value falls back
        // to "0".
        WsIdentifier wsIdentifier = (WsIdentifier) ((c0_2) call).z.c();
        String str;
        if (wsIdentifier == null || (str = wsIdentifier.value) == null) {
            str = "0";
        }
        // The code -1 marks a response that has no HTTP status.
        return new ServiceResponse(-1, null, null, error, str);
    }

    public static final ServiceResponse buildResponse(ServiceRequestExecutor executor, f_2 call, h0_2 response) throws IOException {
        Objects.requireNonNull(executor);
        int httpCode = response.z;
        p.a_2<String, String> headerMap2 = new p.a_2<>();
        v_2 headers = response.C;
        Objects.requireNonNull(headers);
        // Header names are collected case-insensitively, so "Content-Type" and "content-type"
        // become one name.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        TreeSet set = new TreeSet<>(comparator);
        // Headers are stored as name/value pairs, so 3 headers occupy 6 slots and give count 3.
        int count = headers.a.length / 2;
        for (int i = 0; i<count; i++) {
            set.add(headers.d(i));
        }
        Iterable headerNames = Collections.unmodifiableSet(set);
        j_2.f(headerNames, "response.headers().names()");
        for (String headerName : (Iterable<String>) headerNames) {
            Iterable headerValues = response.c(headerName);
            j_2.f(headerValues, "response.headers(headerName)");
            for (String headerValue : (Iterable<String>) headerValues) {
                headerMap2.put(headerName, headerValue);
            }
        }
        j0_2 responseBody = response.D;
        // The body string is null when the response has no body.
        String str2 = responseBody != null ? responseBody.e() : null;
        WsIdentifier wsIdentifier = (WsIdentifier) ((c0_2) call).z.c();
        String str;
        if (wsIdentifier == null || (str = wsIdentifier.value) == null) {
            str = "0";
        }
        return new ServiceResponse(httpCode, headerMap2, str2, null, str);
    }

    public final d0_2 buildRequest(ServiceRequest request) {
        d0_2.a_2 builder = new d0_2.a_2();
        builder.h(request.getUrl());
        if (request.getHeaders() != null) {
            Map<String, String> value = request.getHeaders();
            Objects.requireNonNull(value, "headers == null");
            // Each header takes two slots: with 2 headers the array has 4 entries.
            String[] array = new String[value.size() * 2];
            int i = 0;
            for (Map.Entry<String, String> entry : value.entrySet()) {
                // One null key or value fails the whole request.
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException("Headers cannot be null");
                }
                // Names and values are trimmed before v_2 checks them and before they are stored.
                String trim = entry.getKey().trim();
                String headerValue = entry.getValue().trim();
                v_2.a(trim);
                v_2.b(headerValue, trim);
                array[i] = trim;
                array[i + 1] = headerValue;
                i += 2;
            }
            v_2.a_2 builder2 = new v_2.a_2();
            Collections.addAll(builder2.a, array);
            builder.c = builder2;
        }
        g0_2 requestBody = null;
        if (request.getBody() != null) {
            // A null body sends no request body. Otherwise the body's toString() is sent.
            requestBody = g0_2.c(null, request.getBody().toString());
        }
        String str = request.getMethod().getValue();
        builder.d(str, requestBody);
        // The tag lets success and error responses report which identifier they belong to.
        builder.f(Object.class, new ServiceRequestExecutor.WsIdentifier(request.getWsIdentifier()));
        return builder.a();
    }

    /**
     * Equality and hash depend only on value.
     */
    public static final class WsIdentifier {
        public final String value;

        public WsIdentifier(String value) {
            j_2.g(value, "value");
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceRequestExecutor.WsIdentifier)) {
                return false;
            }
            if (!j_2.b(this.value, ((ServiceRequestExecutor.WsIdentifier) other).value)) {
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
