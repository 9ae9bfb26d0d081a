/*
 * Adapts a TaskApiCall to the queued-task base class zac. Running it in zaf hands the client from
 * the zabq, plus the TaskCompletionSource, to doExecute, and every failure ends on that same
 * completion source. Statuses become ApiException or ResolvableApiException, other exceptions are
 * set as they are, and DeadObjectException is rethrown to the caller. zaa and zab forward the
 * call's missing-feature settings. zag registers the source with the completion registry and
 * attaches a completion callback tied to the main thread. The constructor rejects kind 2 combined
 * with auto-resolving missing features.
 */
package app.gms.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzj;
import com.google.android.gms.tasks.zzw;
import java.util.concurrent.Executor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.zaac;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;

import java.util.Objects;
import com.google.android.gms.common.api.Api.AnyClient;

public final class ResultApiTask<ResultT> extends zac {
    public final TaskCompletionSource<ResultT> completionSource;
    public final StatusExceptionMapper featureHolder;
    public final TaskApiCall<AnyClient, ResultT> remoteCall;

    @Override
    public final boolean zaa(zabq cancelSuccessHandler) {
        return this.remoteCall.shouldAutoResolveMissingFeatures();
    }

    @Override
    public final Feature[] zab(zabq cancelSuccessHandler) {
        return this.remoteCall.zab();
    }

    @Override
    public final void zaf(zabq cancelSuccessHandler) throws DeadObjectException {
        try {
            // Nothing is set here on success, so a result reaches completionSource only through
            // doExecute itself.
            this.remoteCall.doExecute(cancelSuccessHandler.zaf(), this.completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            // zai.zah converts the RemoteException into a Status, which zad then turns into an
            // ApiException on the task.
            zad(zai.zah(e2));
        } catch (RuntimeException e3) {
            // trySetException does nothing if the task is already complete, so a runtime failure
            // after doExecute has set a result is dropped.
            this.completionSource.trySetException(e3);
        }
    }

    @Override
    public final void zad(Status status) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.completionSource;
        // The cast only checks that featureHolder is present and is an ApiExceptionMapper. A
        // different mapper type fails here with ClassCastException before anything is set.
        Objects.requireNonNull((ApiExceptionMapper) this.featureHolder);
        // Both branches carry the status; hasResolution() alone decides between ResolvableApiException and
        // ApiException.
        taskCompletionSource.trySetException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public final void zae(Exception exc) {
        // Exceptions are set as they are, unlike statuses, which zad wraps.
        this.completionSource.trySetException(exc);
    }

    @Override
    public final void zag(zaad completionRegistry, boolean z) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.completionSource;
        // The registry records the source with flag z before any callback is attached.
        completionRegistry.zad(taskCompletionSource, z);
        zzw<ResultT> taskImpl = taskCompletionSource.zza;
        zaac completionCallback = new zaac(completionRegistry, taskCompletionSource);
        Objects.requireNonNull(taskImpl);
        // The zaac callback for this registry and source is paired with TaskExecutors.MAIN_THREAD,
        // the library executor that runs work on the main thread.
        Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
        taskImpl.zzb.zza(new zzj(mainThreadExecutor, completionCallback));
        taskImpl.zzi();
    }

    public ResultApiTask(int i, TaskApiCall<AnyClient, ResultT> remoteCall2, TaskCompletionSource<ResultT> taskCompletionSource, StatusExceptionMapper featureHolder2) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.remoteCall = remoteCall2;
        this.featureHolder = featureHolder2;
        // Kind 2 together with shouldAutoResolveMissingFeatures() true throws
        // IllegalArgumentException. Kind 2 with false, or any other kind, is accepted.
        if (i == 2 && remoteCall2.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }
}
