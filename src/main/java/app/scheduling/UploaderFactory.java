package app.scheduling;

import android.content.Context;

import javax.inject.Provider;
import app.storage.WorkScheduler;
import app.time.Clock;
import app.transport.scheduling.SchedulerConfig;
import app.transport.scheduling.TransportScheduler;

/**
 * Each get() builds a new TransportScheduler.
 */
public final class UploaderFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<WorkScheduler> schedulerProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<Clock> clockProvider;

    public UploaderFactory(Provider<Context> contextProvider, Provider<WorkScheduler> schedulerProvider,
            Provider<SchedulerConfig> configProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // All four providers are asked on every get(), in this order.
        Context context = contextProvider.get();
        WorkScheduler scheduler = schedulerProvider.get();
        SchedulerConfig config = configProvider.get();
        Clock clock = clockProvider.get();
        return new TransportScheduler(context, scheduler, config);
    }
}
