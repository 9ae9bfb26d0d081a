/*
 * Supplies a new CreationContextFactory on each get(), reading the context, the wall clock and the
 * monotonic clock from their providers at that moment.
 */
package app.backend;

import android.content.Context;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.CreationContextFactory;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides a CreationContextFactory built from the application context and two clocks.
 */
public final class EventStoreFactory
implements Provider {
    public final Provider<Context> applicationContextProvider;
    public final Provider<Clock> monotonicClockProvider;
    public final Provider<Clock> wallClockProvider;

    /**
     * The constructor takes the wall clock before the monotonic clock, and get passes them to
     * CreationContextFactory in that same order, so swapping arguments here would swap the clocks.
     */
    public EventStoreFactory(Provider<Context> applicationContextProvider, Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    /**
     * Every call asks each provider afresh, so whether parts are shared depends on how those
     * providers scope their values.
     */
    @Override
    public Object get() {
        Context context = this.applicationContextProvider.get();
        Clock wallClock = this.wallClockProvider.get();
        Clock monotonicClock = this.monotonicClockProvider.get();
        return new CreationContextFactory(context, wallClock, monotonicClock);
    }
}
