/*
 * Returns the fixed mobile base URL as an HttpUrl. The module is only null-checked, and the string
 * is parsed again on each get.
 */
package app.di;

import okhttp3.HttpUrl;

import java.util.Objects;

import javax.inject.Provider;

public final class MobileUrlProvider implements Provider {
    public final UrlModule module;

    public MobileUrlProvider(UrlModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Calling getClass on the module throws NullPointerException when the module is null. This
        // serves as the null check.
        this.module.getClass();
        HttpUrl url = HttpUrl.get("https://mobile.example/");
        Objects.requireNonNull(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }
}
