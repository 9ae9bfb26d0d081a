/*
 * OkHttp callback that completes an RxJava Single for one call; a transport failure and a received
 * response both reach subscribers as a successful ServiceResponse built by the shared executor.
 */
package servicerequests;

import okhttp.tracing.CallTracer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

public final class ServiceCallback implements Callback {
    /**
     * Executor that builds both the normal and the error response.
     */
    public final ServiceRequestExecutor executor;
    /**
     * Emitter of the Single that this callback completes.
     */
    public final SingleEmitter<ServiceResponse> responseSink;

    public ServiceCallback(SingleEmitter<ServiceResponse> emitter, ServiceRequestExecutor serviceRequestExecutor) {
        this.responseSink = emitter;
        this.executor = serviceRequestExecutor;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The CallTracer calls bracket the callback, and any Throwable is rethrown after the closing
        // call.
        CallTracer.onFailure(call, e);
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            SingleEmitter<ServiceResponse> emitter = this.responseSink;
            // The IOException becomes an error response with code -1, so network failures arrive
            // through onSuccess rather than onError.
            emitter.onSuccess(this.executor.buildErrorResponse(call, e));
            String ignored = CallTracer.LOG_TAG;
            return;
        } catch (Throwable error) {
            String ignored = CallTracer.LOG_TAG;
            throw error;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        CallTracer.onResponse(call, response);
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            SingleEmitter<ServiceResponse> emitter = this.responseSink;
            // buildResponse reads the whole body; if it throws, onSuccess is never reached and the
            // exception is rethrown from this callback, so the emitter gets no signal here.
            emitter.onSuccess(ServiceRequestExecutor.buildResponse(this.executor, call, response));
            String ignored = CallTracer.LOG_TAG;
            return;
        } catch (Throwable error) {
            String ignored = CallTracer.LOG_TAG;
            throw error;
        }
    }
}
