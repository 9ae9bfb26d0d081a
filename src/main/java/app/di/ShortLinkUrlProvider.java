package app.di;

import bj0.HttpUrl;

import java.util.Objects;

import qf0.Provider;

public final class ShortLinkUrlProvider implements Provider {
    public final UrlModule module;

    public ShortLinkUrlProvider(UrlModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // This is only a null check on the module.
        this.module.getClass();
        // Keep the trailing '/', because Retrofit resolves relative endpoint paths under it.
        HttpUrl url = HttpUrl.n("https://short.example/");
        Objects.requireNonNull(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }
}
