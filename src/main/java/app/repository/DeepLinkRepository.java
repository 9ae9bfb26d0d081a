package app.repository;

import deeplink.DeepLinkResolver;

import io.reactivex.Single;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves short deep links for DeepLinkHandler through the deep link resolver.
 */
public final class DeepLinkRepository {
    public final DeepLinkResolver resolver;

    public DeepLinkRepository(DeepLinkResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;
    }

    public final Single<URL> resolveUrl(URL url) {
        return this.resolver.resolve(url);
    }
}
