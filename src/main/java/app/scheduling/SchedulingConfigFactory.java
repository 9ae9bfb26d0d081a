/*
 * Builds the scheduling config by giving each of three priorities a delta and, for the lowest, a
 * device-idle flag. The map and the provided clock are then wrapped in a SchedulerConfigValue.
 * Every get makes a new builder, new per-priority values and a new result.
 */
package app.scheduling;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import app.transport.scheduling.SchedulerConfigValue;
import com.google.android.datatransport.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class SchedulingConfigFactory implements Provider {
    public final Provider<Clock> clockProvider;

    public SchedulingConfigFactory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = clockProvider.get();
        SchedulerConfig.Builder builder = new SchedulerConfig.Builder();
        Priority defaultPriority = Priority.DEFAULT;
        SchedulerConfig.ConfigValue.Builder defaultBuilder = SchedulerConfig.ConfigValue.builder();
        // Deltas are 30000 for DEFAULT, 1000 for HIGHEST and 86400000 for VERY_LOW. The last is 24
        // × 3,600,000, one day in milliseconds, so lower priorities wait far longer between
        // attempts.
        defaultBuilder.setDelta(30000L);
        defaultBuilder.setDefaultMaxDelay();
        SchedulerConfig.ConfigValue defaultConfig = defaultBuilder.build();
        builder.values.put(defaultPriority, defaultConfig);
        Priority highestPriority = Priority.HIGHEST;
        SchedulerConfig.ConfigValue.Builder highestBuilder = SchedulerConfig.ConfigValue.builder();
        highestBuilder.setDelta(1000L);
        highestBuilder.setDefaultMaxDelay();
        SchedulerConfig.ConfigValue highestConfig = highestBuilder.build();
        builder.values.put(highestPriority, highestConfig);
        Priority veryLowPriority = Priority.VERY_LOW;
        SchedulerConfig.ConfigValue.Builder veryLowBuilder = SchedulerConfig.ConfigValue.builder();
        veryLowBuilder.setDelta(86400000L);
        veryLowBuilder.setDefaultMaxDelay();
        // Only VERY_LOW gets the DEVICE_IDLE flag; the other two keep the builder's default flags.
        // The set is wrapped as unmodifiable so the config cannot change it later.
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
        veryLowBuilder.setFlags(Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags))));
        SchedulerConfig.ConfigValue veryLowConfig = veryLowBuilder.build();
        builder.values.put(veryLowPriority, veryLowConfig);
        builder.clock = clock;
        // The check runs after the assignment, so a null clock from the provider fails here with
        // this message before any config is returned.
        Objects.requireNonNull(clock, "missing required property: clock");
        // With three puts, this passes only while Priority declares no more than these three
        // constants. Adding a constant makes every get throw IllegalStateException until that
        // priority is configured.
        if (builder.values.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        HashMap values = builder.values;
        // The builder is given a fresh map, so it no longer refers to the one passed into the
        // returned config.
        builder.values = new HashMap<>();
        Clock configClock = builder.clock;
        return new SchedulerConfigValue(configClock, values);
    }
}
