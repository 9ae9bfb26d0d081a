/*
 * Provider that builds a new JobInfoScheduler on each get from the context, an EventStore and a
 * SchedulerConfig supplied by the injected providers. The field called schedulerProvider actually
 * supplies the EventStore.
 */
package app.scheduling;

import android.content.Context;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;

public final class UploaderFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> schedulerProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<Clock> clockProvider;

    public UploaderFactory(Provider<Context> contextProvider, Provider<EventStore> schedulerProvider,
            Provider<SchedulerConfig> configProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        EventStore scheduler = schedulerProvider.get();
        SchedulerConfig config = configProvider.get();
        Clock clock = clockProvider.get();
        // The constructor takes context, event store and config in that order, matching
        // JobInfoScheduler's signature. The result is returned as Object to satisfy the raw
        // Provider.
        return new JobInfoScheduler(context, scheduler, config);
    }
}
