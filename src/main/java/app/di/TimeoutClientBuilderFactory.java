package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimeoutClientBuilderFactory implements qf0.a_2 {
    public final NetworkModule module;

    public TimeoutClientBuilderFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    /**
     * Static. A null module throws. Otherwise each call returns a new builder with 30 passed to c,
     * d and e.
     */
    public static bj0.a0_2.b_2 newTimeoutClientBuilder(NetworkModule networkModule) {
        Objects.requireNonNull(networkModule);
        bj0.a0_2.b_2 builder = new bj0.a0_2.b_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.c(30L);
        builder.d(30L);
        builder.e(30L);
        return builder;
    }

    @Override // qf0.a_2
    public Object get() {
        return newTimeoutClientBuilder(this.module);
    }
}
