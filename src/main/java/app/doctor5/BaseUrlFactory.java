/*
 * Provider of the HTTP base URL. Each get call parses the same fixed string into a new HttpUrl,
 * and checkNotNull throws if parsing yields null. The module is only null-checked, never used.
 */
package app.doctor5;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class BaseUrlFactory implements Provider {

    public final ServiceModule module;

    public BaseUrlFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        HttpUrl n = HttpUrl.parse("https://api.commbox.io/");
        Intrinsics.checkNotNull(n);
        return n;
    }
}
