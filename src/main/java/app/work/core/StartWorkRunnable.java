package app.work.core;

import app.concurrent.ResultFuture;
import app.work.WorkLogger;
import app.work.futures.BaseFuture;

public final class StartWorkRunnable implements Runnable {
    public final WorkerWrapper workerWrapper;
    public final ResultFuture future;

    public StartWorkRunnable(WorkerWrapper workerWrapper, ResultFuture future) {
        this.workerWrapper = workerWrapper;
        this.future = future;
    }


    @Override
    public final void run() {
        // A wrapper whose result is already cancelled must not start its worker.
        if (this.workerWrapper.resultFuture.value instanceof BaseFuture.Cancelled) {
            return;
        }

        try {
            // Waits on the given future first; any exception from it, or from startWork, fails the
            // result instead of starting work.
            this.future.get();
            WorkLogger.get().log(WorkerWrapper.TAG, "Starting work for " + this.workerWrapper.workSpec.workName);
            final ResultFuture innerFuture = this.workerWrapper.worker.startWork();
            // From here the result completes with the worker's own future.
            this.workerWrapper.resultFuture.setFuture(innerFuture);
        } catch (Throwable throwable) {
            this.workerWrapper.resultFuture.setException(throwable);
        }
    }
}
