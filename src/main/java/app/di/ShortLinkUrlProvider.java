/*
 * Returns the fixed short-link base URL as an HttpUrl. The module is only null-checked, and the
 * string is parsed again on each get.
 */
package app.di;

import okhttp3.HttpUrl;

import java.util.Objects;

import javax.inject.Provider;

public final class ShortLinkUrlProvider implements Provider {
    public final UrlModule module;

    public ShortLinkUrlProvider(UrlModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        HttpUrl url = HttpUrl.get("https://short.example/");
        Objects.requireNonNull(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }
}
