/*
 * Returns a new random UUID string on each get. Two injections give different ids unless the
 * binding that uses this provider keeps one instance.
 */
package app.di;

import java.util.Objects;
import java.util.UUID;

import javax.inject.Provider;

public final class DeviceIdProvider implements Provider {
    public final DeviceModule module;

    public DeviceIdProvider(DeviceModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        // Example: two calls in a row return two different 36-character UUID strings.
        String uuid = UUID.randomUUID().toString();
        Objects.requireNonNull(uuid, "Cannot return null from a non-@Nullable @Provides method");
        return uuid;
    }
}
