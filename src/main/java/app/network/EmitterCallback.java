package app.network;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import servicerequests.ServiceRequestExecutor;

/**
 * Hands an enqueued service call's outcome to a Single: the answer as the executor's
 * ServiceResponse, or the failure as an error.
 */
public final class EmitterCallback implements Callback {
    public final SingleEmitter emitter;
    public final ServiceRequestExecutor executor;

    public EmitterCallback(SingleEmitter emitter, ServiceRequestExecutor executor) {
        this.emitter = emitter;
        this.executor = executor;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            emitter.onSuccess(ServiceRequestExecutor.buildResponse(executor, call, response));
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.tryOnError(e);
    }
}
