/*
 * Packages two event-store writes, recordFailure for the events and recordNextCallTime for the
 * context, as a SynchronizationGuard critical section so that a guard can run them together. The
 * four constructor values are its only state, and execute returns null since the section yields no
 * result.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class SaveAndScheduleCallable implements SynchronizationGuard.CriticalSection {
    public final Iterable events;
    public final TransportContext context;
    public final long delayMs;
    public final Uploader runtime;

    public SaveAndScheduleCallable(Uploader transportRuntime, Iterable iterable, TransportContext transportContext, long j) {
        this.runtime = transportRuntime;
        this.events = iterable;
        this.context = transportContext;
        this.delayMs = j;
    }

    @Override
    public Object execute() {
        Uploader runtime = this.runtime;
        Iterable events = this.events;
        TransportContext context = this.context;
        long delayMs = this.delayMs;
        // Events go to runtime.eventStore before the context. The second argument is
        // runtime.clock.getTime() plus delayMs, for example 1000 + 500 = 1500.
        runtime.eventStore.recordFailure(events);
        // A negative delayMs gives a time before the clock's current reading, and the long sum
        // wraps on overflow.
        runtime.eventStore.recordNextCallTime(context, runtime.clock.getTime() + delayMs);
        return null;
    }
}
