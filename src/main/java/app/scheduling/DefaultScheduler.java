package app.scheduling;

import app.async.AsyncRunner;
import app.backend.BackendRegistry;
import app.storage.WorkScheduler;
import app.transport.scheduling.ResultListener;
import transport.Event;
import transport.Transport;
import transport.TransportContext;
import transport.api.TransportCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * schedule() returns at once and all work runs on the executor. The callback therefore fires on an
 * executor thread.
 */
public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after Transport, so these messages share that logger.
     */
    public static final Logger LOGGER = Logger.getLogger(Transport.class.getName());
    public final Executor executor;
    public final BackendRegistry eventStore;
    public final ResultListener uploader;
    public final WorkScheduler guard;
    public final AsyncRunner synchronizer;

    public DefaultScheduler(Executor executor, BackendRegistry eventStore, ResultListener uploader,
            WorkScheduler guard, AsyncRunner synchronizer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(TransportContext transportContext, Event event, TransportCallback callback) {
        // Each call queues a new runnable. Ordering between calls depends only on the executor.
        executor.execute(new SendEventRunnable(this, transportContext, callback, event));
    }
}
