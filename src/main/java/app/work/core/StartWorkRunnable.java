/*
 * Waits on a prerequisite future, then starts the wrapped worker and links the worker's result
 * into the wrapper's result future. Any failure or cancellation is therefore reported through that
 * one future.
 */
package app.work.core;

import androidx.work.Logger;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class StartWorkRunnable implements Runnable {
    public final WorkerWrapper workerWrapper;
    public final ListenableFuture future;

    public StartWorkRunnable(WorkerWrapper workerWrapper, ListenableFuture future) {
        this.workerWrapper = workerWrapper;
        this.future = future;
    }


    @Override
    public final void run() {
        // Does not start the worker when the result future already holds a cancellation.
        if (this.workerWrapper.resultFuture.value instanceof AbstractFuture.Cancellation) {
            return;
        }

        try {
            // Blocks until the prerequisite completes. If it failed or was cancelled, get throws
            // and the catch stores that throwable as the result.
            this.future.get();
            Logger.get().debug(WorkerWrapper.TAG, "Starting work for " + this.workerWrapper.getWorkSpec().workerClassName);
            final ListenableFuture innerFuture = this.workerWrapper.worker.startWork();
            this.workerWrapper.resultFuture.setFuture(innerFuture);
        } catch (Throwable throwable) {
            this.workerWrapper.resultFuture.setException(throwable);
        }
    }
}
