package work;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import workids.WorkSpecIds;

import androidx.work.impl.model.WorkSpec;

/**
 * When run, records the given work spec with the dispatcher, but only if a known worker holds it
 * and it runs in the foreground.
 */
public final class ForegroundNotifyRunnable implements Runnable {

    public final String workSpecId;
    public final SystemForegroundDispatcher processor;

    public ForegroundNotifyRunnable(SystemForegroundDispatcher systemForegroundDispatcher, String str) {
        this.processor = systemForegroundDispatcher;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        SystemForegroundDispatcher systemForegroundDispatcher = this.processor;
        String str = this.workSpecId;
        Processor processor2 = systemForegroundDispatcher.x.processor;
        WorkSpec workSpec;
        // Looks the work spec up among the processor's known workers
        synchronized (processor2.lock) {
            // The enqueued map is checked first, so an id present in both maps resolves to the
            // enqueued worker.
            WorkerWrapper workerWrapper = (WorkerWrapper) processor2.enqueued.get(str);
            if (workerWrapper == null) {
                workerWrapper = (WorkerWrapper) processor2.failed.get(str);
            }
            workSpec = workerWrapper != null ? workerWrapper.workSpec : null;
        }
        // Unknown ids and non-foreground specs leave the dispatcher untouched. The processor lock
        // is released before the dispatcher lock is taken, so the two are never held together
        // here.
        if (workSpec != null && workSpec.isForeground()) {
            synchronized (systemForegroundDispatcher.z) {
                systemForegroundDispatcher.C.put(WorkSpecIds.generationId(workSpec), workSpec);
                systemForegroundDispatcher.D.add(workSpec);
                systemForegroundDispatcher.E.update(systemForegroundDispatcher.D);
            }
        }
    }
}
