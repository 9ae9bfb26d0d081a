package servicerequests;

import bj0.f_2;
import bj0.g_2;
import bj0.h0_2;

import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceResponse;

import eg0.j_2;

import java.io.IOException;

import app.rx2.r_2;

/**
 * Emits both failures and successes as ServiceResponse values, so an IOException never reaches the
 * sink as an error.
 */
public final class ServiceCallback implements g_2 {
    public final ServiceRequestExecutor executor;
    public final r_2<ServiceResponse> responseSink;

    public ServiceCallback(r_2<ServiceResponse> emitter, ServiceRequestExecutor serviceRequestExecutor) {
        this.responseSink = emitter;
        this.executor = serviceRequestExecutor;
    }

    @Override
    public final void b(f_2 call, IOException e) {
        // The d6.g_2 calls bracket the callback, and any Throwable is rethrown after the closing
        // call.
        d6.g_2.b(call, e);
        try {
            j_2.g(call, "call");
            r_2<ServiceResponse> emitter = this.responseSink;
            ServiceResponse buildErrorResponse = this.executor.buildErrorResponse(call, e);
            ((hf0.a_2.a_3) emitter).b(buildErrorResponse);
            String ignored = d6.g_2.a;
            return;
        } catch (Throwable error) {
            String ignored = d6.g_2.a;
            throw error;
        }
    }

    @Override
    public final void a(f_2 call, h0_2 response) throws IOException {
        d6.g_2.c(call, response);
        try {
            j_2.g(call, "call");
            r_2<ServiceResponse> emitter = this.responseSink;
            // buildResponse reads the body. An IOException while reading it is rethrown after the
            // closing call.
            ServiceResponse buildResponse = ServiceRequestExecutor.buildResponse(this.executor, call, response);
            ((hf0.a_2.a_3) emitter).b(buildResponse);
            String ignored = d6.g_2.a;
            return;
        } catch (Throwable error) {
            String ignored = d6.g_2.a;
            throw error;
        }
    }
}
