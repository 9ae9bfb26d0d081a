/*
 * Registers a work item's constraints with the foreground dispatcher. It finds the work spec for
 * the id among the processor's foreground or enqueued workers. If that spec has constraints, it
 * records the spec by generational id, adds it to the tracked set, and hands the whole set to the
 * constraints tracker.
 */
package work;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import androidx.work.impl.model.WorkSpecKt;

import androidx.work.impl.model.WorkSpec;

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
        String workSpecId = this.workSpecId;
        Processor processor2 = systemForegroundDispatcher.mWorkManagerImpl.getProcessor();
        WorkSpec workSpec;
        // Looks the work spec up among the processor's known workers
        synchronized (processor2.mLock) {
            WorkerWrapper workerWrapper = (WorkerWrapper) processor2.mForegroundWorkMap.get(workSpecId);
            // Foreground workers take priority; the enqueued map is consulted only when the id is
            // not running in the foreground.
            if (workerWrapper == null) {
                workerWrapper = (WorkerWrapper) processor2.mEnqueuedWorkMap.get(workSpecId);
            }
            // Only the spec leaves this block, so the processor lock is released before the
            // dispatcher lock below is taken and the two are never held together.
            workSpec = workerWrapper != null ? workerWrapper.getWorkSpec() : null;
        }
        // An unknown id, or a spec without constraints, leaves the dispatcher's maps and tracker
        // untouched.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (systemForegroundDispatcher.mLock) {
                systemForegroundDispatcher.mWorkSpecById.put(WorkSpecKt.generationalId(workSpec), workSpec);
                systemForegroundDispatcher.mTrackedWorkSpecs.add(workSpec);
                // replace receives the full tracked set rather than only the new spec, so specs
                // tracked earlier stay tracked.
                systemForegroundDispatcher.mConstraintsTracker.replace(systemForegroundDispatcher.mTrackedWorkSpecs);
            }
        }
    }
}
