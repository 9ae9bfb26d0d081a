/*
 * Supplies a new OkHttpClient.Builder with connect, read and write timeouts of 30 seconds each,
 * and leaves interceptors for callers to add.
 */
package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class TimeoutClientBuilderFactory implements Provider {
    public final NetworkModule module;

    public TimeoutClientBuilderFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    /**
     * Being static, this can make a builder without a factory instance. A null module throws
     * before any builder is created.
     */
    public static okhttp3.OkHttpClient.Builder newTimeoutClientBuilder(NetworkModule networkModule) {
        Objects.requireNonNull(networkModule);
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        return builder;
    }

    @Override // qf0.a_2
    public Object get() {
        // Each call returns a new builder, so changes one caller makes to its builder do not reach
        // another caller.
        return newTimeoutClientBuilder(this.module);
    }
}
