package app.gms.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.tasks.CompleteListener;
import app.tasks.MainThreadExecutor;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskImpl;
import app.tasks.Tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import common.core.Feature;

import java.util.Objects;
import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Runs a RemoteCall and delivers its outcome, success or failure, through the completion source's
 * task.
 */
public final class ResultApiTask<ResultT> extends ApiTask {
    public final TaskCompletionSource<ResultT> completionSource;
    public final FeatureHolder featureHolder;
    public final RemoteCall<AnyClient, ResultT> remoteCall;

    @Override
    public final boolean isAutoResolve(CancelSuccessHandler<?> cancelSuccessHandler) {
        return this.remoteCall.autoResolve;
    }

    @Override
    public final Feature[] getFeatures(CancelSuccessHandler<?> cancelSuccessHandler) {
        return this.remoteCall.features;
    }

    @Override
    public final void doExecute(CancelSuccessHandler<?> cancelSuccessHandler) throws DeadObjectException {
        try {
            this.remoteCall.execute(cancelSuccessHandler.request, this.completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(ResultBase.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completionSource.trySetException(e3);
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.completionSource;
        Objects.requireNonNull((FeatureHolderBase) this.featureHolder);
        // Both branches carry the status; hasResolution() alone decides between ResolvableApiException and
        // ApiException.
        taskCompletionSource.trySetException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public final void failWithException(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    @Override
    public final void registerCompletion(CompletionRegistry completionRegistry, boolean z) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.completionSource;
        // The source is recorded with its flag before its listener is added.
        completionRegistry.taskPending.put(taskCompletionSource, Boolean.valueOf(z));
        TaskImpl<ResultT> taskImpl = taskCompletionSource.task;
        androidx.appcompat.widget.l_2 completionCallback = new androidx.appcompat.widget.l_2(completionRegistry, taskCompletionSource);
        Objects.requireNonNull(taskImpl);
        MainThreadExecutor mainThreadExecutor = Tasks.mainThreadExecutor;
        // Completion callbacks run through Tasks.mainThreadExecutor.
        taskImpl.listeners.add(new CompleteListener<>(mainThreadExecutor, completionCallback));
        taskImpl.flushListeners();
    }

    public ResultApiTask(int i, RemoteCall<AnyClient, ResultT> remoteCall2, TaskCompletionSource<ResultT> taskCompletionSource, FeatureHolder featureHolder2) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.remoteCall = remoteCall2;
        this.featureHolder = featureHolder2;
        // Kind 2 calls may not auto-resolve missing features; rejecting the pair here keeps it
        // from ever reaching execution.
        if (i == 2 && remoteCall2.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }
}
