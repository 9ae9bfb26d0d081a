package app.transport.scheduling;

import app.async.AsyncRunner;

import transport.TransportContext;

public final class SaveAndScheduleCallable implements AsyncRunner.Work {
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
        // Events go to runtime.c before the context. The second argument is runtime.g.a() plus
        // delayMs, for example 1000 + 500 = 1500.
        runtime.c.J0(events);
        runtime.c.V(context, runtime.g.a() + delayMs);
        return null;
    }
}
