/*
 * Holds a scheduler configuration as a Clock and a map from Priority to ConfigValue, rejecting
 * either with NullPointerException when null. The map is kept by reference, so later changes the
 * caller makes to it show through getValues, equals and hashCode.
 */
package app.transport.scheduling;

import app.common.StringBuilders;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;
import java.util.Objects;

public final class SchedulerConfigValue extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerConfig.ConfigValue> values;

    public SchedulerConfigValue(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Any SchedulerConfig, not just this class, can compare equal, because the other side is
        // read through its getters.
        if (o instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) o;
            if (!this.clock.equals(schedulerConfig.getClock()) || !this.values.equals(schedulerConfig.getValues())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the clock hash with 1000003, multiplies by 1000003 with int wrap-around, then XORs
        // in the map hash, so objects of this class that are equal by equals get equal hashes.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder q = StringBuilders.of("SchedulerConfig{clock=");
        q.append(this.clock);
        q.append(", values=");
        q.append(this.values);
        q.append("}");
        return q.toString();
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, SchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }
}
